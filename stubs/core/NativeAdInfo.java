// Stand-in for the host's NativeAdInfo: what the host knows of the ad it asks for.
package core;

public class NativeAdInfo {
}
