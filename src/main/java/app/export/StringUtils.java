/*
 * Static helpers for an Android app: RxJava Observable plumbing, Retrofit result dispatch, spinner
 * and field backgrounds, notifications, list animations, and string and date checks and
 * formatting. The Rx helpers cover several jobs: draining a queue to an Observer, checking for
 * terminal events, a shortcut for Callable sources, blocking subscription, demand counting, and a
 * wip-counter gate that keeps onNext apart from terminal events. The network helpers turn an
 * outcome into ResultCallback.onSuccess, or into onHttpError with an HTTP status, 0 or -1
 * depending on the kind of failure. The background builders share three static GradientDrawable
 * fields, which initDrawables rebuilds on every call, so it must run before those fields are read.
 * The methods after the block comment near the end are aliases, and each one forwards to a single
 * helper above.
 */
package app.export;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.InverseBindingListener;

import androidx.core.app.TaskStackBuilder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.network.ApiResponseListTypeToken;
import app.network.ApiResponseTypeToken;
import report.datefilter.DismissClickListener;
import report.datefilter.OpenPdfClickListener;

import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.exceptions.ProtocolViolationException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import androidx.core.app.NotificationCompat;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposables;

/**
 * Every member is static, and the only state is the three stroke-drawable fields declared further
 * down.
 */
public class StringUtils {

    /**
     * Drains q into actual through observer.accept. missed starts at 1, the one unit of work this
     * call accounts for. leave(-missed) subtracts the units handled and returns what is still
     * pending on the observer's counter.
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> actual, boolean delayError, Disposable dispose, ObservableQueueDrain<T, U> observer) {
        int missed = 1;

        // The outer loop repeats until observer.leave(-missed) returns 0. Each pass drains everything
        // currently in q, and a non-zero result means more work was signalled while draining.
        for (;;) {
            // Checking for termination before the first poll lets a cancelled stream, or one that
            // is done and empty, end without polling.
            if (checkTerminated(observer.done(), q.isEmpty(), actual, delayError, q, dispose, observer)) {
                return;
            }

            for (;;) {
                // done is read before poll. If done is true and the poll then returns null, the
                // producer has finished and nothing more can arrive. In the reverse order, an item
                // queued between the poll and the read of done could be missed.
                boolean done = observer.done();
                T t = q.poll();
                boolean empty = t == null;

                if (checkTerminated(done, empty, actual, delayError, q, dispose, observer)) {
                    return;
                }

                if (empty) {
                    break;
                }

                // The ObservableQueueDrain decides how a T from the queue reaches the Observer of
                // U.
                observer.accept(actual, t);
            }

            // Leave the drain loop once no further work was signalled
            missed = observer.leave(-missed);
            // Example: one signal arrived while draining, so the counter is 2 and leave(-1)
            // returns 1. The loop then drains again with missed = 1, and the next leave(-1)
            // returns 0.
            if (missed == 0) {
                return;
            }
        }
    }

    /**
     * Returns true when the stream has ended, after sending any terminal event, and false to keep
     * emitting. With delayError, an error waits until q is empty, so every queued item is
     * delivered first. Without it, an error clears q and goes out at once, while completion still
     * waits for an empty queue.
     */
    public static <T, U> boolean checkTerminated(boolean done, boolean empty, Observer<?> actual, boolean delayError, SimpleQueue<?> q, Disposable dispose, ObservableQueueDrain<T, U> parent) {
        // When parent.cancelled() is set, queued items are dropped and nothing more is emitted, not even a
        // terminal event.
        if (parent.cancelled()) {
            q.clear();
            dispose.dispose();
            return true;
        }
        if (done) {
            if (delayError) {
                if (empty) {
                    // In the done paths dispose is optional. When it is given, it is disposed
                    // before the terminal event is sent.
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    Throwable e = parent.error();
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    return true;
                }
            } else {
                // Example without delayError: the stream is done with an error and three items are
                // still queued. The items are cleared and only onError reaches actual.
                Throwable e = parent.error();
                if (e != null) {
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    actual.onError(e);
                    return true;
                } else
                if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    actual.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shortcut for sources that implement Callable: it runs mapper on the single value and
     * subscribes observer to the result directly. It returns false only when source is not a
     * Callable, and the caller then subscribes the usual way. A true result means observer has
     * been fully handled, errors included.
     */
    public static <T, U> boolean subscribeDirect(ObservableSource<T> source,
                                                 Observer<? super U> observer,
                                                 Function<? super T, ? extends ObservableSource<? extends U>> mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        T value;
        try {
            value = ((Callable<T>)source).call();
        } catch (Throwable e) {
            // Fatal errors escape here. Any other error reaches observer as onError, after
            // onSubscribe, because an Observer must see onSubscribe first.
            rethrowFatal(e);
            observer.onSubscribe(emptyDisposable);
            observer.onError(e);
            return true;
        }

        // A null value is treated as an empty source: observer gets onSubscribe and onComplete,
        // and mapper is never called.
        if (value == null) {
            observer.onSubscribe(emptyDisposable);
            observer.onComplete();
            return true;
        }

        ObservableSource<? extends U> feed;

        try {
            ObservableSource<?> next = mapper.apply(value);
            // The check throws NullPointerException inside the try, so a null from mapper reaches
            // observer as onError carrying this message.
            ObjectHelper.requireNonNull(next, "The mapper returned a null ObservableSource");
            feed = (ObservableSource<? extends U>)next;
        } catch (Throwable e) {
            rethrowFatal(e);
            observer.onSubscribe(emptyDisposable);
            observer.onError(e);
            return true;
        }

        // If the mapped source is itself Callable, its value is read at once and emitted through
        // ScalarDisposable, which sends onNext and then onComplete when run. Otherwise observer
        // subscribes to feed directly.
        if (feed instanceof Callable) {
            U v;

            try {
                v = ((Callable<U>)feed).call();
            } catch (Throwable ex) {
                rethrowFatal(ex);
                observer.onSubscribe(emptyDisposable);
                observer.onError(ex);
                return true;
            }

            if (v == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return true;
            }
            ObservableScalarXMap.ScalarDisposable<U> scalarFeed = new ObservableScalarXMap.ScalarDisposable<U>(observer, v);
            // onSubscribe comes before run, so observer can dispose the ScalarDisposable before
            // the value is emitted.
            observer.onSubscribe(scalarFeed);
            scalarFeed.run();
        } else {
            feed.subscribe(observer);
        }

        return true;
    }

    /**
     * Returns object unchanged so the check can be used inline, as in x = requireNonNull(y, "y is
     * null").
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other Throwable
     * returns normally, so callers can pass it on as onError.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath)e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError)e;
        }
    }

    /**
     * Disposables.fromRunnable runs run on the first dispose only; later dispose calls do nothing.
     */
    public static Disposable disposableOf(Runnable run) {
        return Disposables.fromRunnable(run);
    }

    /**
     * The null checks come first, so a missing callback fails before anything is subscribed. The
     * LambdaObserver gets an empty onSubscribe consumer. The call blocks the current thread until
     * source terminates, through blockingSubscribe.
     */
    public static<T> void subscribeWithActions(ObservableSource<? extends T> source,
                                               Consumer<? super T> onNext,
                                               Consumer<? super Throwable> onError,
                                               Action onComplete) {
        requireNonNull(onNext, "onNext is null");
        requireNonNull(onError, "onError is null");
        requireNonNull(onComplete, "onComplete is null");
        blockingSubscribe(source, new LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * Replays source's events on the calling thread. ls receives them on whatever thread source
     * uses and queues them, and this loop takes them off and passes them to observer. observer
     * gets ls as its Disposable.
     */
    public static <T> void blockingSubscribe(ObservableSource<? extends T> source, Observer<? super T> observer) {
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();

        BlockingObserver<T> ls = new BlockingObserver<T>(queue);

        observer.onSubscribe(ls);

        source.subscribe(ls);

        while (!ls.isDisposed()) {
            // poll first avoids blocking when an event is already waiting. take blocks until the
            // next one arrives.
            Object o = queue.poll();
            if (o == null) {
                try {
                    o = queue.take();
                } catch (InterruptedException ex) {
                    ls.dispose();
                    observer.onError(ex);
                    return;
                }
            }
            // acceptFull passes one stored event to observer and returns true for onError or
            // onComplete, which ends the loop.
            if (ls.isDisposed() || source == BlockingObserver.TERMINATED || NotificationLite.acceptFull(o, observer)) {
                break;
            }
        }
    }

    /**
     * Adds n to a demand counter without locking and returns the value from before the add.
     * Long.MAX_VALUE means unbounded and stays that way. An overflowing sum is capped there: r =
     * Long.MAX_VALUE - 1 with n = 5 wraps negative and is stored as Long.MAX_VALUE. compareAndSet
     * retries if another thread changed the counter in between.
     */
    public static long addRequested(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + n;
            if (u < 0) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Only the caller that finds wip at 0 delivers the terminal event. If an onNext is running,
     * this increment makes that emitter see a nonzero count afterwards, and it delivers the event
     * itself. terminate swaps in the terminated marker, so a collected error goes to onError and
     * otherwise onComplete is sent.
     */
    public static void drainComplete(Observer<?> actual, AtomicInteger wip, AtomicThrowable error) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(error);
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static <T> void emitAndComplete(Observer<? super T> actual, T value,
                                           AtomicInteger wip, AtomicThrowable error) {
        // Emits only when no other signal is in progress. The wip.get() == 0 pre-check skips a
        // compareAndSet that would fail anyway.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            // A result of 0 means nothing happened during onNext. A nonzero result means
            // drainComplete or emitError ran meanwhile and left its terminal event for this thread
            // to deliver.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(error);
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    public static void emitError(Observer<?> actual, Throwable exception, AtomicInteger wip, AtomicThrowable error) {
        // If ExceptionHelper.addThrowable returns false, the exception goes to RxJavaPlugins.onError and is not sent to
        // the observer.
        if (ExceptionHelper.addThrowable(error, exception)) {
            // Only the signal that finds wip at 0 delivers the error. terminate hands over what
            // was collected and marks the holder terminated. While an onNext is running, the error
            // stays in error, and that emitter sends it after onNext returns.
            if (wip.getAndIncrement() == 0) {
                actual.onError(ExceptionHelper.terminate(error));
            }
        } else {
            RxJavaPlugins.onError(exception);
        }
    }

    /**
     * Subtracts the n items emitted and returns the remaining demand; addRequested, by contrast,
     * returns the old value. An unbounded Long.MAX_VALUE is never decremented. Example: current 3
     * and n 5 give -2, which is reported to RxJavaPlugins as an IllegalStateException and stored
     * as 0.
     */
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /**
     * Reports the problem without throwing. The ProtocolViolationException names clazz and goes to
     * RxJavaPlugins.onError, and the caller carries on.
     */
    public static void rejectDoubleSubscribe(Class<?> clazz) {
        String name = clazz.getName();
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
    }

    /**
     * Rounds v up to a power of two using the bit length of v - 1. For v = 5, v - 1 = 4 has 29
     * leading zeros, giving 1 << 3 = 8. v = 8 stays 8, because 7 also has a bit length of 3, and v
     * = 1 gives 1 << 0 = 1. v must lie between 1 and 2^30 for the result to be a positive int.
     */
    public static int nextPowerOfTwo(int v) {
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    /**
     * Stretches input to exactly newWidth by newHeight pixels. The two ratios are independent, so
     * the result takes the target's aspect ratio: a 22×11 input scaled to 44×44 gets ratioX 2.0
     * and ratioY 4.0. input is not modified, and the result is a new ARGB_8888 bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap input, int newWidth, int newHeight) {
        /** Resized bitmap used to store the original bitmap scaled to fit newWidth and newHeight. */
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        /** The scaled ratio when scaling the bitmap. */
        float ratioX = newWidth / (float) input.getWidth();
        float ratioY = newHeight / (float) input.getHeight();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(input, scaleMatrix, new Paint());

        return scaledBitmap;
    }

    /**
     * Maps a failed call onto ResultCallback. A 406 whose error body parses is delivered through
     * onSuccess, read with ApiResponseListTypeToken's type. Other HTTP errors give onHttpError
     * with their status, a timeout, unknown host or connect failure gives 0, and anything else
     * gives -1.
     */
    public static void dispatchErrorWithBody(Throwable throwable, ResultCallback resultCallback) {
        if (throwable instanceof HttpException) {
            try {
                // A 406 response carries an ApiResponse in its error body
                HttpException e = (HttpException) throwable;
                if (e.code() == 406) {
                    if (e.response() != null && e.response().errorBody() != null) {
                        // string() reads the whole error body and consumes it, so it can be read
                        // only once.
                        String error = e.response().errorBody().string();
                        ApiResponse apiResponse = new Gson().fromJson(error,
                                new ApiResponseListTypeToken().getType());
                        resultCallback.onSuccess(apiResponse);
                    } else {
                        resultCallback.onHttpError(((HttpException) throwable).code());
                    }
                } else {
                    resultCallback.onHttpError(e.code());
                }
            } catch (IOException | JsonParseException ex) {
                ex.printStackTrace();
                resultCallback.onHttpError(((HttpException) throwable).code());
            }
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof ConnectException) {
            resultCallback.onHttpError(0);
        } else {
            resultCallback.onHttpError(-1); // Unknown Exception
        }
    }

    /**
     * Parses response data and or errors and dispatches the results as callbacks to the {@link ResultCallback}
     *
     * @param response       the response from server to parse
     * @param resultCallback the callback to run after parsing
     */
    public static void dispatchResponse(Response response, ResultCallback resultCallback) {
        // isSuccessful covers statuses 200 to 299. body() is passed on as it is and can be null,
        // for example for a 204.
        if (response.isSuccessful()) {
            resultCallback.onSuccess(response.body());
        } else if (response.code() == 406) {
            // A 406 response carries an ApiResponse in its error body
            try {
                Gson gson = new Gson();
                // Here the body is read as one ApiResponse with ApiResponseTypeToken's type, not
                // the list type used in dispatchErrorWithBody.
                Type type = new ApiResponseTypeToken().getType();
                ApiResponse apiResponse = gson.fromJson(response.errorBody().string(), type);
                resultCallback.onSuccess(apiResponse);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                resultCallback.onHttpError(response.code());
            }
        } else {
            resultCallback.onHttpError(response.code());
        }
    }

    /**
     * Parses an error thrown from a server and dispatches the corresponding callback msg to UI to handle each of error
     *
     * @param throwable      the throwable thrown on error
     * @param resultCallback the callback to run after parsing for connectivity issues.
     */
    public static void dispatchError(Throwable throwable, ResultCallback resultCallback) {
        // HTTP errors pass their status through. 0 marks a connectivity failure, so callers can
        // tell it apart from any server reply, and -1 covers everything else.
        if (throwable instanceof HttpException) {
            resultCallback.onHttpError(((HttpException) throwable).code());
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof ConnectException) {
            resultCallback.onHttpError(0);
        } else {
            resultCallback.onHttpError(-1); // Unknown Exception
        }
    }

    /**
     * A cancelled call reports nothing at all. Otherwise SSLPeerUnverifiedException gives -1 and
     * every other failure gives 0, so here 0 also covers errors that dispatchError would report as
     * -1.
     */
    public static void dispatchCallFailure(Call call, ResultCallback resultCallback, Throwable t) {
        if (call.isCanceled()) {
            // Failures of cancelled calls are ignored.
            return;
        }
        t.printStackTrace();
        if (t instanceof SSLPeerUnverifiedException) {
            resultCallback.onHttpError(-1);
        } else {
            resultCallback.onHttpError(0);
        }
    }

    /**
     * Populates spinner with a list of items
     *
     * @param spinner      the spinner to populate
     * @param genericItems the content for spinner
     */
    public static void populateSpinner(Spinner spinner, ArrayList genericItems) {
        // A null list leaves the spinner's current adapter as it was.
        if (genericItems == null) {
            return;
        }

        // The closed spinner shows items with the light text layout, and the open list uses the
        // dark one. Items are shown through their toString, the ArrayAdapter default.
        ArrayAdapter<Object> spinnerArrayAdapter = new ArrayAdapter<Object>(spinner.getContext(),
                R.layout.custom_text_view_light, genericItems);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Selects the position of item in the adapter's list, as found by ArrayAdapter.getPosition. A
     * missing adapter, an adapter that is not an ArrayAdapter, or a null item leaves the selection
     * unchanged. The type check runs before the cast.
     */
    public static void selectSpinnerItem(Spinner spinner, Object item) {
        if (spinner.getAdapter() == null) {
            return;
        }

        if (!(spinner.getAdapter() instanceof ArrayAdapter)) {
            return;
        }
        if (item == null) {
            return;
        }

        spinner.setSelection(((ArrayAdapter) spinner.getAdapter()).getPosition(item));
    }

    public static void setOnSpinnerSelected(Spinner spinner,
                                            final InverseBindingListener inverseBindingListener) {
        // Replaces any listener set before. Every selection calls onChange, so data binding reads
        // the new selection back into the model.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int i, long l) {
                if (inverseBindingListener != null) {
                    inverseBindingListener.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //nothing to do
            }
        });
    }

    /**
     * Builds the spinner background: a pressed state with the accent border over a default state,
     * plus an optional caret taken from alternate. Type 0 or 1 uses the black border and the caret
     * at its own size. Any other type uses the white border and a caret scaled to 44×44 pixels. A
     * null alternate, or one toBitmap cannot convert, gives a background without a caret.
     */
    public static void setSpinnerBackground(Spinner spinner, int type, Drawable alternate) {
        if (type == 0 || type == 1) {
            Context context = spinner.getContext();

            Bitmap dropDown = alternate != null ? toBitmap(alternate) : null;
            DensityHelper dh = DensityHelper.getInstance(context);

            // Rebuilds the shared stroke drawables before the StateListDrawable takes them.
            // Backgrounds built earlier keep their own instances, because the fields are
            // reassigned rather than changed.
            initDrawables(context, dh);

            StateListDrawable bg = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // come before WILD_CARD, which matches every state.
            bg.addState(new int[]{android.R.attr.state_pressed}, accentStrokeDrawable);
            bg.addState(StateSet.WILD_CARD, blackStrokeDrawable);

            // Set the drawable for the caret.
            BitmapDrawable caret = null;
            if (dropDown != null) {
                caret = new BitmapDrawable(context.getResources(), dropDown);
                caret.setGravity(Gravity.START); // To keep caret pinned to the start
            }

            if (caret != null) {
                LayerDrawable ld =
                        new LayerDrawable(new Drawable[]{bg, caret});
                // The caret sits 16dp from the left edge and 8dp from the other edges, converted
                // to pixels through dh. With Gravity.START it is drawn at its own size at the
                // start of that inset area rather than stretched to fill it.
                ld.setLayerInset(1, // index of inset, in this case, the drawable for the caret
                        dh.dpToPx(16f), // left
                        dh.dpToPx(8f), // top
                        dh.dpToPx(8f), // right
                        dh.dpToPx(8f)); // bottom

                spinner.setBackground(ld);
            } else {
                LayerDrawable ld = new LayerDrawable(new Drawable[]{bg});
                spinner.setBackground(ld);
            }
        } else {
            Context context = spinner.getContext();

            Bitmap dropDown = alternate != null ? toBitmap(alternate) : null;
            DensityHelper dh = DensityHelper.getInstance(context);

            initDrawables(context, dh);

            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, accentStrokeDrawable);
            bg.addState(StateSet.WILD_CARD, whiteStrokeDrawable);

            // Set the drawable for the caret.
            BitmapDrawable caret = null;
            if (dropDown != null) {
                // Unlike the type 0 and 1 branch, the caret here is first scaled to 44×44 pixels,
                // not dp.
                caret = new BitmapDrawable(context.getResources(), scaleBitmap(dropDown, 44, 44));
                caret.setGravity(Gravity.START); // To keep caret pinned to the start
            }

            if (caret != null) {
                LayerDrawable ld =
                        new LayerDrawable(new Drawable[]{bg, caret});
                ld.setLayerInset(1, // index of inset, in this case, the drawable for the caret
                        dh.dpToPx(16f), // left
                        dh.dpToPx(8f), // top
                        dh.dpToPx(8f), // right
                        dh.dpToPx(8f)); // bottom

                spinner.setBackground(ld);
            } else {
                LayerDrawable ld = new LayerDrawable(new Drawable[]{bg});
                spinner.setBackground(ld);
            }
        }

    }

    /**
     * Returns the white-border background, with the accent border when pressed. The caret comes
     * from the iconId resource, decoded and scaled to 44×44 pixels. An iconId of -1 skips
     * decoding, and a resource that BitmapFactory cannot decode also returns null, so neither case
     * gets a caret.
     */
    public static Drawable createLightDrawable(Context context, int iconId) {
        Bitmap dropDown = iconId != -1 ? BitmapFactory.decodeResource(context.getResources(),
                iconId) : null;
        DensityHelper dh = DensityHelper.getInstance(context);

        initDrawables(context, dh);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, accentStrokeDrawable);
        bg.addState(StateSet.WILD_CARD, whiteStrokeDrawable);

        // Set the drawable for the caret.
        BitmapDrawable caret = null;
        if (dropDown != null) {
            caret = new BitmapDrawable(context.getResources(), scaleBitmap(dropDown, 44, 44));
            caret.setGravity(Gravity.START); // To keep caret pinned to the start
        }

        if (caret != null) {
            LayerDrawable ld =
                    new LayerDrawable(new Drawable[]{bg, caret});
            ld.setLayerInset(1, // index of inset, in this case, the drawable for the caret
                    dh.dpToPx(16f), // left
                    dh.dpToPx(8f), // top
                    dh.dpToPx(8f), // right
                    dh.dpToPx(8f)); // bottom

            return ld;
        } else {
            return new LayerDrawable(new Drawable[]{bg});
        }
    }

    /**
     * Follows the same steps as createLightDrawable, but with the black default border. The
     * pressed state still uses the accent border.
     */
    public static Drawable createDarkDrawable(Context context, int iconId) {
        Bitmap dropDown = iconId != -1 ? BitmapFactory.decodeResource(context.getResources(),
                iconId) : null;
        DensityHelper dh = DensityHelper.getInstance(context);

        initDrawables(context, dh);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, accentStrokeDrawable);
        bg.addState(StateSet.WILD_CARD, blackStrokeDrawable);

        // Set the drawable for the caret.
        BitmapDrawable caret = null;
        if (dropDown != null) {
            caret = new BitmapDrawable(context.getResources(), scaleBitmap(dropDown, 44, 44));
            caret.setGravity(Gravity.START); // To keep caret pinned to the start
        }

        if (caret != null) {
            LayerDrawable ld =
                    new LayerDrawable(new Drawable[]{bg, caret});
            ld.setLayerInset(1, // index of inset, in this case, the drawable for the caret
                    dh.dpToPx(16f), // left
                    dh.dpToPx(8f), // top
                    dh.dpToPx(8f), // right
                    dh.dpToPx(8f)); // bottom

            return ld;
        } else {
            return new LayerDrawable(new Drawable[]{bg});
        }
    }

    /**
     * Replaces the three shared fields with new rectangles. All three have the light_background
     * fill, a 2dp corner radius and a 1dp stroke, and differ only in stroke colour: white, black
     * or accent. The fields are null until the first call, so every background builder here calls
     * this first.
     */
    public static void initDrawables(Context context, DensityHelper dh) {
        int cornerRadius = dh.dpToPx(2f);
        int strokeWidth = dh.dpToPx(1f);

        whiteStrokeDrawable = new GradientDrawable();
        whiteStrokeDrawable.setShape(GradientDrawable.RECTANGLE);
        whiteStrokeDrawable.setColor(ContextCompat.getColor(context, R.color.light_background));
        whiteStrokeDrawable.setCornerRadius(cornerRadius);
        whiteStrokeDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, android.R.color.white));

        blackStrokeDrawable = new GradientDrawable();
        blackStrokeDrawable.setShape(GradientDrawable.RECTANGLE);
        blackStrokeDrawable.setColor(ContextCompat.getColor(context, R.color.light_background));
        blackStrokeDrawable.setCornerRadius(cornerRadius);
        blackStrokeDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, android.R.color.black));

        accentStrokeDrawable = new GradientDrawable();
        accentStrokeDrawable.setShape(GradientDrawable.RECTANGLE);
        accentStrokeDrawable.setColor(ContextCompat.getColor(context, R.color.light_background));
        accentStrokeDrawable.setCornerRadius(cornerRadius);
        accentStrokeDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Shared by all the background builders and reassigned on each initDrawables call. A drawable
     * already placed in a StateListDrawable is not affected by later calls.
     */
    public static GradientDrawable whiteStrokeDrawable, blackStrokeDrawable, accentStrokeDrawable;

    /**
     * Turns file into a content URI through FileProvider with the authority given here. That
     * authority must match a provider the app declares, and FileProvider throws
     * IllegalArgumentException for a file outside that provider's configured paths. The dialog
     * ignores back presses and outside touches, so the user leaves it through its two buttons.
     */
    public static void showReportDownloadDialog(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, "com.dorrimex.elvadex.provider",
                file);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.AlertDialogTheme);
        builder.setTitle(activity.getString(R.string.report_download_title))
                .setMessage(activity.getString(R.string.report_download_message,
                        file.getAbsolutePath()))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.open),
                        new OpenPdfClickListener(uri, activity))
                .setNegativeButton(R.string.no, new DismissClickListener())
                .show();
    }

    /**
     * Returns the bitmap held by a BitmapDrawable, or a freshly drawn one for a VectorDrawable.
     * Any other kind, such as a GradientDrawable or LayerDrawable, gives null, which
     * setSpinnerBackground treats as no caret.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && drawable instanceof VectorDrawable) {
            // Render the vector into a bitmap of its intrinsic size
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A Drawable's bounds start empty, so they must be set to the full canvas for draw to
            // fill the bitmap.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Creates a layout animation that translates each item on layout.
     *
     * @param context used for initializing animation
     * @return the adapted animation
     */
    public static LayoutAnimationController createTranslateAnimation(Context context) {
        // Passing true makes all animations in the set share its interpolator.
        AnimationSet set = new AnimationSet(true);
        Animation translateAnim = AnimationUtils.loadAnimation(context, R.anim.translate_anim);
        // 500 ms replaces whatever duration the XML resource gives.
        translateAnim.setDuration(500);
        set.addAnimation(translateAnim);

        // The delay is a fraction of the animation's duration, so 0.25 × 500 ms starts each child
        // 125 ms after the previous one.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
        return controller;
    }

    /**
     * Creates a layout animation that scales each item on layout.
     *
     * @param context used for initializing animation
     * @return the adapted animation
     */
    public static LayoutAnimationController createScaleAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_grid_item_animation);
        scaleAnimation.setDuration(500);
        set.addAnimation(scaleAnimation);

        // 0.1 × 500 ms gives a 50 ms stagger between items.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.1f);
        return controller;
    }

    /**
     * Maps an hour from 0 to 24 to a 12-hour label. 0 and 24 give "12AM", 12 gives "12PM", 13
     * gives "1PM" and 9 gives "9AM". 24 needs its own case because it is not below 12 and would
     * otherwise read "12PM".
     */
    public static String formatHour(int hour) {
        if (hour == 24) {
            return "12AM";
        } else {
            String tod = hour < 12 ? "AM" : "PM";
            int clock = hour % 12;
            return (clock != 0 ? clock : 12) + tod;
        }
    }

    /**
     * Checks if field contains a digit and a letter
     *
     * @param input the input to check against
     * @return true if the field contains both a digit and letter, false otherwise
     */
    public static boolean hasDigitAndLetter(final String input) {
        // String.matches must match the whole string, which is why each class is wrapped in .*.
        // Only ASCII digits and letters count: "abc1" is true, "1234" is false, and a letter such
        // as "é" is not counted.
        return input.matches(".*[0-9].*") && (input.matches(".*[A-Z].*")
                || input.matches(".*[a-z].*"));
    }

    /**
     * Both null and "" give false.
     */
    public static boolean isNotEmpty(String input) {
        return !TextUtils.isEmpty(input);
    }

    /**
     * For null or empty text, shows errorMsg on layout and returns false. Otherwise clears the
     * error, turns the error area off and returns true.
     */
    public static boolean validateNotEmpty(String fieldVal, TextInputLayout layout, String errorMsg) {
        if (TextUtils.isEmpty(fieldVal)) {
            layout.setErrorEnabled(true);
            layout.setError(errorMsg);
            return false;
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Validates a given email.
     *
     * @param email the email to be validated.
     * @return true if the email is of the defined email format, else false.
     */
    public static boolean isValidEmail(final String email) {
        // The empty check comes first, so a null email returns false without reaching the matcher.
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks if the input is valid phone number.
     *
     * @param phone the phone number to check.
     * @return true if valid phone number, else false.
     */
    public static boolean isValidPhone(final String phone) {
        // Only the length and the first character are tested. "9876543210" passes, while
        // "0987654321" and the nine-character "987654321" fail. Any ten characters that do not
        // start with "0" pass.
        return isNotEmpty(phone) && phone.length() == 10 && !phone.startsWith("0");
    }

    /**
     * Checks if the input is empty or a valid phone number.
     *
     * @param phone the phone number to check.
     * @return true if empty or a valid phone number, else false.
     */
    public static boolean isEmptyOrValidPhone(final String phone) {
        // && binds tighter than ||, so this reads as empty OR (ten characters AND no leading "0").
        // A null phone returns true before length() is ever called.
        return !isNotEmpty(phone) || phone.length() == 10 && !phone.startsWith("0");
    }

    public static boolean hasSixCharacters(final String input) {
        // Exactly six characters of any kind pass. null and "" give false.
        return isNotEmpty(input) && input.length() == 6;
    }

    /**
     * Checks whether the whole days between two dates do not exceed the given count.
     */
    public static boolean isWithinDays(Date start, Date end, int days) {
        // Every step is long division, so the gap is truncated to whole days. A 36-hour gap gives
        // 129,600,000 ms, then 129,600 s, 2,160 min, 36 h and 1 day, which is within days = 1. If
        // end is before start, the count is zero or negative.
        return (end.getTime() - start.getTime()) / 1000L / 60L / 60L / 24L <= days;
    }

    public static boolean matchesPattern(String input, String regex) {
        if (!isNotEmpty(input)) {
            return false;
        }
        // The regex is compiled on every call and must match the whole input.
        return Pattern.compile(regex).matcher(input).matches();
    }

    /**
     * Formats a duration in minutes as days, hours and minutes, leaving out zero parts.
     */
    public static String formatMinutes(int minutes) {
        // Splits minutes into parts. 1505 gives toDays 1 and toHours 25, so hours is 25 − 24 = 1
        // and mins is 1505 − 25 × 60 = 5, producing "1 day 1 hr 5 mins". 0 gives "".
        TimeUnit unit = TimeUnit.MINUTES;
        long duration = minutes;
        int days = (int) unit.toDays(duration);
        int hours = (int) (unit.toHours(duration) - days * 24);
        int mins = (int) (unit.toMinutes(duration) - unit.toHours(duration) * 60L);
        String result = "";
        // Each part uses the singular unit only for exactly 1. Days and hours are followed by a
        // space, so the next part can be appended directly.
        if (days != 0) {
            String prefix = "" + days;
            if (days == 1) {
                result = prefix + " day ";
            } else {
                result = prefix + " days ";
            }
        }
        if (hours != 0) {
            String prefix = result + hours;
            if (hours == 1) {
                result = prefix + " hr ";
            } else {
                result = prefix + " hrs ";
            }
        }
        if (mins != 0) {
            String prefix = result + mins;
            if (mins == 1) {
                result = prefix + " min";
            } else {
                result = prefix + " mins";
            }
        }
        return result;
    }

    /**
     * From Android O on, a notification needs a channel, so the channel is created before notify;
     * before O the channel is ignored. The fixed tag "NewMessage" together with notificationId
     * identifies the notification, so posting the same id again replaces it.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void showNotification(Context context, Notification notification, int notificationId, NotificationChannel channel) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) {
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify("NewMessage", notificationId, notification);
    }

    public static void sendNotification(Context context, String title, String message, TaskStackBuilder stackBuilder) {
        // Takes the next id from the shared counter on the application class, so each call posts
        // its own notification rather than replacing the previous one.
        int notificationId = ElvadexApplication.notificationCount;
        ElvadexApplication.notificationCount = notificationId + 1;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ELVADEX");
        // All defaults (sound, vibration, lights; lights also set the show-lights flag).
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentText(message);
        builder.setContentTitle(title);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        style.setBigContentTitle(title);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        // notificationId is also the PendingIntent request code, so FLAG_UPDATE_CURRENT updates
        // only this notification's intent and not one belonging to another notification.
        if (stackBuilder != null) {
            // Pending intent that starts the whole back stack of the task builder
            builder.setContentIntent(stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT, null));
        }
        // Before O, the builder's priority and defaults decide how the notification alerts; from O
        // on, the channel's settings decide. The builder's channel id must equal the id of the
        // channel created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ELVADEX", "ELVADEX_ALL", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The values are milliseconds that alternate between waiting and vibrating, starting
            // with a 100 ms wait.
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            builder.setChannelId("ELVADEX");
            showNotification(context, builder.build(), notificationId, channel);
        } else {
            showNotification(context, builder.build(), notificationId, null);
        }
    }

    /*
     * The names below are the ones the callers use for the helpers above (several call sites name
     * the same helper differently); each one hands over to that helper.
     */

    public static <T> T checkNotNull(T object, String message) {
        // Returns object unchanged, or throws NullPointerException with message.
        return requireNonNull(object, message);
    }

    /**
     * True when the text is neither null nor empty. Data bindings use it under several names to
     * choose between a value and the "not available" text, e.g. hasText(policyNumber) is true
     * when a policy number is there to show.
     */
    public static boolean hasText(String input) {
        return isNotEmpty(input);
    }

    /**
     * Whitespace counts as text, so hasValue(" ") is true.
     */
    public static boolean hasValue(String input) {
        return isNotEmpty(input);
    }

    public static boolean isNotNullOrEmpty(String input) {
        return isNotEmpty(input);
    }

    /**
     * isAvailable(null) and isAvailable("") are both false.
     */
    public static boolean isAvailable(String input) {
        return isNotEmpty(input);
    }

    /**
     * A search text is used only when something was typed.
     */
    public static boolean isValid(String query) {
        return isNotEmpty(query);
    }

    /**
     * isValidQuery("a") is true. Any typed character makes the query usable.
     */
    public static boolean isValidQuery(String query) {
        return isNotEmpty(query);
    }

    /**
     * A name is valid as soon as it has one character; its content is not checked.
     */
    public static boolean isValidName(String name) {
        return isNotEmpty(name);
    }

    /**
     * Ten characters without a leading "0", as isValidPhone defines.
     */
    public static boolean isValidMobile(String mobile) {
        return isValidPhone(mobile);
    }

    /**
     * isValidPincode("560001") is true. Five or seven characters fail, and so do null and "".
     */
    public static boolean isValidPincode(String pincode) {
        return hasSixCharacters(pincode);
    }

    /**
     * matches("abc", "[a-z]+") is true. An empty input is false for any regex because it never
     * reaches the regex.
     */
    public static boolean matches(String input, String regex) {
        return matchesPattern(input, regex);
    }

    /**
     * Shows or clears the error on layout as validateNotEmpty does and returns its result.
     */
    public static boolean validateInput(String fieldVal, TextInputLayout layout, String errorMsg) {
        return validateNotEmpty(fieldVal, layout, errorMsg);
    }

    /**
     * formatTime(90) gives "1 hr 30 mins".
     */
    public static String formatTime(int minutes) {
        return formatMinutes(minutes);
    }

    /**
     * formatDuration(45) gives "45 mins".
     */
    public static String formatDuration(int minutes) {
        return formatMinutes(minutes);
    }

    /**
     * Successful bodies go to onSuccess. A 406 body is read as a single ApiResponse.
     */
    public static void handleResponse(Response response, ResultCallback resultCallback) {
        dispatchResponse(response, resultCallback);
    }

    /**
     * A cancelled call reports nothing. SSLPeerUnverifiedException gives -1 and any other failure
     * gives 0.
     */
    public static void handleFailure(Call call, ResultCallback resultCallback, Throwable t) {
        dispatchCallFailure(call, resultCallback, t);
    }

    public static void handleCallFailure(Call call, ResultCallback resultCallback, Throwable t) {
        dispatchCallFailure(call, resultCallback, t);
    }

    public static void reportCallFailure(Call call, ResultCallback resultCallback, Throwable t) {
        dispatchCallFailure(call, resultCallback, t);
    }

    public static void forwardCallFailure(Call call, ResultCallback resultCallback, Throwable t) {
        dispatchCallFailure(call, resultCallback, t);
    }

    /**
     * Overload of handleFailure chosen by parameter types. (Throwable, callback) goes to
     * dispatchError, while (Call, callback, Throwable) goes to dispatchCallFailure, which maps
     * codes differently.
     */
    public static void handleFailure(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    /**
     * Status for HTTP errors, 0 for connectivity failures, -1 for anything else.
     */
    public static void handleError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void handleThrowable(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void forwardError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void handleGenericThrowable(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void reportThrowable(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void reportError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    /**
     * An IOException that is not a timeout, unknown host or connect failure ends as -1.
     */
    public static void handleUnknownError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void handleApiError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void handleRequestError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    public static void handleRawError(Throwable throwable, ResultCallback resultCallback) {
        dispatchError(throwable, resultCallback);
    }

    /**
     * The handler that reads a 406 reply's ApiResponse and delivers it as a result.
     */
    public static void handleErrorMessage(Throwable throwable, ResultCallback resultCallback) {
        // Unlike the dispatchError aliases, a 406 here can end in onSuccess.
        dispatchErrorWithBody(throwable, resultCallback);
    }

    /**
     * A null list is ignored and the spinner keeps its current items.
     */
    public static void setSpinnerItems(Spinner spinner, ArrayList items) {
        populateSpinner(spinner, items);
    }

    public static void setEntries(Spinner spinner, ArrayList items) {
        populateSpinner(spinner, items);
    }

    /**
     * Needs an ArrayAdapter such as the one populateSpinner installs; with any other adapter
     * nothing changes.
     */
    public static void setSpinnerSelection(Spinner spinner, Object item) {
        selectSpinnerItem(spinner, item);
    }

    public static void setSelection(Spinner spinner, Object item) {
        selectSpinnerItem(spinner, item);
    }

    public static void setSpinnerItemSelected(Spinner spinner, Object item) {
        selectSpinnerItem(spinner, item);
    }

    /**
     * Each of these listener aliases replaces the spinner's current OnItemSelectedListener.
     */
    public static void setSpinnerSelectionListener(Spinner spinner, InverseBindingListener listener) {
        setOnSpinnerSelected(spinner, listener);
    }

    public static void itemSelectedListener(Spinner spinner, InverseBindingListener listener) {
        setOnSpinnerSelected(spinner, listener);
    }

    public static void setSpinnerListener(Spinner spinner, InverseBindingListener listener) {
        setOnSpinnerSelected(spinner, listener);
    }

    public static void setItemSelectedListener(Spinner spinner, InverseBindingListener listener) {
        setOnSpinnerSelected(spinner, listener);
    }

    /**
     * Type 0 or 1 gives the black-border variant, and any other type gives the white one.
     */
    public static void configureSpinner(Spinner spinner, int type, Drawable alternate) {
        setSpinnerBackground(spinner, type, alternate);
    }

    public static void setupSpinner(Spinner spinner, int type, Drawable alternate) {
        setSpinnerBackground(spinner, type, alternate);
    }

    /**
     * The white-bordered field background; an iconId of -1 leaves out the caret.
     */
    public static Drawable createBackground(Context context, int iconId) {
        return createLightDrawable(context, iconId);
    }

    /**
     * Same drawable as createBackground: a white border that turns accent when pressed.
     */
    public static Drawable createSpinnerBackground(Context context, int iconId) {
        return createLightDrawable(context, iconId);
    }

    public static Drawable getEditTextBackground(Context context, int iconId) {
        return createLightDrawable(context, iconId);
    }

    public static Drawable backgroundDrawable(Context context, int iconId) {
        return createLightDrawable(context, iconId);
    }

    /**
     * An iconId of -1, or an icon that cannot be decoded, gives a background with no caret.
     */
    public static Drawable getSpinnerBackground(Context context, int iconId) {
        return createLightDrawable(context, iconId);
    }

    /**
     * The list animation: rows slide in one after another.
     */
    public static LayoutAnimationController getLayoutAnimation(Context context) {
        return createTranslateAnimation(context);
    }

    /**
     * Returns a new controller on each call, so separate lists never share one instance.
     */
    public static LayoutAnimationController getListAnimation(Context context) {
        return createTranslateAnimation(context);
    }

    public static LayoutAnimationController createLayoutAnimation(Context context) {
        return createTranslateAnimation(context);
    }

    /**
     * Rows start 125 ms apart, each animating for 500 ms.
     */
    public static LayoutAnimationController loadLayoutAnimation(Context context) {
        return createTranslateAnimation(context);
    }
}
