package cz.lorrolin.netmonster.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class TransformationsX {

    /**
     * Merges two {@link LiveData LiveDatas} into one. If one of liveDatas' values changes, calls {@link TwoArgumentFunction} and supplies {@link LiveData LiveDatas} current values.
     * Example: Signal and Location changes on LiveData -> calls function with arguments Signal and Location and returns our LiveData value.
     * <code>TransformationsX.map(signal, location, (a, b) -> a + "#" + b)</code>
     * @param liveData1 the 1st LiveData we want to subscribe to
     * @param liveData2 the 2nd LiveData we want to subscribe to
     * @param function Function that is triggered when any of LiveData changes. Pull values from their arguments
     * @param <X> Value of 1st LiveData
     * @param <Y> Value of 2nd LiveData
     * @param <Z> Type of our LiveData
     * @return LiveData that notifies Observers on values changes
     */
    @MainThread
    public static <X, Y, Z> LiveData<Z> map(
            @NonNull final LiveData<X> liveData1,
            @NonNull final LiveData<Y> liveData2,
            @NonNull final TwoArgumentFunction<X, Y, Z> function) {

        // Sources are observed only while the mediator has an active observer. Until then neither
        // value is pulled and the function is not called.
        MediatorLiveData<Z> mediator = new MediatorLiveData<>();
        // Each emission pairs the new value with the other LiveData's current value. That value is
        // null until the other has been set, so the function must accept nulls. setValue requires
        // the main thread.
        mediator.addSource(liveData1, (x) -> mediator.setValue(function.apply(x, liveData2.getValue())));
        mediator.addSource(liveData2, (y) -> mediator.setValue(function.apply(liveData1.getValue(), y)));
        return mediator;
    }

    public interface TwoArgumentFunction<I1,I2, O> {
        /**
         * Can receive null as an input
         * @param argument1 Argument of 1st LiveData
         * @param argument2 Argument of 2nd LiveData
         * @return merged value
         */
        @Nullable
        O apply(@Nullable I1 argument1, @Nullable I2 argument2);
    }
}
