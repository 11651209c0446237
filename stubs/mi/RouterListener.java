// Stand-in for the URI router library's completion listener (not served by any registry).
package mi;

public interface RouterListener {
    void onSuccess(RouteBuilder request);

    void onError(RouteBuilder request, int resultCode);
}
