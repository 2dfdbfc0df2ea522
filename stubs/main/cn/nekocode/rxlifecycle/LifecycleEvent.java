// Stand-in for nekocode RxLifecycle (not served): the lifecycle events this app binds to.
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    DESTROY
}
