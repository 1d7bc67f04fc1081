// Stand-in for the ad network SDK's BaseAdInfo: holds the fields that AdInfoReader reads.
package com.miui.zeus.mimo.sdk.server.api;

public class BaseAdInfo {
}
