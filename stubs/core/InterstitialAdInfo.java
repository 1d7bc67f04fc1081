// Stand-in for the host's InterstitialAdInfo: what the host knows of the ad it asks for.
package core;

public class InterstitialAdInfo {
}
