// Stand-in for the host's FloatIconAdApi.
package api;

public interface FloatIconAdApi extends AdApi {
}
