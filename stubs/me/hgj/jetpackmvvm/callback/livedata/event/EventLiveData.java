// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): LiveData of events observed for an activity's lifetime.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends MutableLiveData<T> {
    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        // Observers added later still receive the last value, which JetpackMvvm's event LiveData
        // withholds from them.
        observe(activity, observer);
    }
}
