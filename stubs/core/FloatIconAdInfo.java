// Stand-in for the host's FloatIconAdInfo: what the host knows of the ad it asks for.
package core;

public class FloatIconAdInfo {
}
