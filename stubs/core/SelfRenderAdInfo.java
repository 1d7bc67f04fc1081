// Stand-in for the host's SelfRenderAdInfo: what the host knows of the ad it asks for.
package core;

public class SelfRenderAdInfo {
}
