// Stands in for the chat manager of the CC classroom SDK (com.bokecc), which can't be had:
// it hands the client's chat events to every listener added, once each.
package classroom.sdk.chat;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.OnChatManagerListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class CCChatManager {
    public final List<OnChatManagerListener> listeners = new ArrayList<>();

    public static class Holder {
        public static final CCChatManager instance = new CCChatManager();
    }

    public CCChatManager() {
        CCAtlasClient.getInstance().setOnChatListener((OnChatManagerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnChatManagerListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    for (OnChatManagerListener listener : new ArrayList<>(listeners)) {
                        method.invoke(listener, args);
                    }
                    return null;
                }));
    }

    /** A listener added again (each class screen adds the session's) is kept once. */
    public void addListener(OnChatManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
