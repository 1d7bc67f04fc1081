// Stand-in for the ad network SDK's TemplateAdImpl: holds the fields that AdInfoReader reads.
package com.miui.zeus.mimo.sdk.ad.template;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class TemplateAdImpl {
    public BaseAdInfo mAdInfo;
    public String mUpId;
}
