// Stand-in for the host's NativeIconAdInfo: what the host knows of the ad it asks for.
package core;

public class NativeIconAdInfo {
}
