// Stand-in for the mobile-ads SDK's ad web view (not served): keeps the content it is given and
// the message handlers registered on it; it shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

import unnamed.AdWebView;
import unnamed.RewardMessageHandler;

public class zzbgu extends View implements AdWebView {
    public final Client client = new Client();
    public final HashMap<String, RewardMessageHandler> handlers = new HashMap<>();
    public String source;
    public String content;

    public zzbgu(Context context) {
        super(context);
    }

    @Override
    public void loadContent(String source, String content) {
        this.source = source;
        this.content = content;
    }

    /** Registers the handler of the messages the content sends to a path. */
    public void addMessageHandler(String path, RewardMessageHandler handler) {
        handlers.put(path, handler);
    }

    /** The view's client settings. */
    public static class Client {
        public boolean viewFlag;

        public void setViewFlag(boolean viewFlag) {
            this.viewFlag = viewFlag;
        }
    }
}
