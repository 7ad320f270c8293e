// Stand-in for the mobile-ads SDK (not served): the view an ad's content is shown in.
package unnamed;

public interface AdWebView {
    void loadContent(String source, String content);
}
