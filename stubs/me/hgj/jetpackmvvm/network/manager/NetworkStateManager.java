// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the app-wide holder of network state events.
package me.hgj.jetpackmvvm.network.manager;

import com.ralveno.http.networkmanager.NetState;

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData;

public class NetworkStateManager {
    public static final Companion Companion_2 = new Companion();
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();
    private final EventLiveData<NetState> mNetworkStateCallback = new EventLiveData<>();

    public EventLiveData<NetState> getMNetworkStateCallback() {
        return mNetworkStateCallback;
    }

    public static final class Companion {
        public NetworkStateManager getInstance() {
            return INSTANCE;
        }
    }
}
