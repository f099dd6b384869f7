package app.counter;

/** Told when the consent step is over and ads may be requested. */
public interface AdCallback {
    /**
     * Takes no argument, so receivers learn only that the step has ended.
     */
    void onReady();
}
