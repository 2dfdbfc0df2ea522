package callback;

/**
 * Answer of one ApiService call, on the main thread: onStart, then onSuccess only when the server
 * accepted the call, then onFinish in every case.
 */
public abstract class ApiCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);

    public void onFinish() {
    }
}
