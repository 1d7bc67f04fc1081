// Stand-in for the host's SplashAdInfo: what the host knows of the ad it asks for.
package core;

public class SplashAdInfo {
}
