// Stand-in for nekocode RxLifecycle compact (not served): only the members this app calls.
// disposeObservableWhen disposes the upstream when the fragment reaches the event; the downstream
// then gets no further callbacks.
package cn.nekocode.rxlifecycle.compact;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxLifecycleCompact {
    private final Lifecycle lifecycle;

    private RxLifecycleCompact(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static RxLifecycleCompact bind(Fragment targetFragment) {
        return new RxLifecycleCompact(targetFragment.getLifecycle());
    }

    public <T> ObservableTransformer<T, T> disposeObservableWhen(final LifecycleEvent event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) {
                        // The lifecycle is watched on the main thread, whatever thread subscribes.
                        Runnable watch = new Runnable() {
                            @Override
                            public void run() {
                                watch(event, disposable);
                            }
                        };
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            watch.run();
                        } else {
                            new Handler(Looper.getMainLooper()).post(watch);
                        }
                    }
                });
            }
        };
    }

    private void watch(final LifecycleEvent event, final Disposable disposable) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
                // Only DESTROY is acted on in this stub; the library also disposes on its other
                // lifecycle events.
                if (e == Lifecycle.Event.ON_DESTROY && event == LifecycleEvent.DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    disposable.dispose();
                }
            }
        });
    }
}
