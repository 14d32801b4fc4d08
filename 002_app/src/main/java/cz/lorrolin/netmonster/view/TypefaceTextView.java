package cz.lorrolin.netmonster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cz.lorrolin.netmonster.R;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView with a typeface loaded from assets
 */
public class TypefaceTextView extends AppCompatTextView {

    /**
     * Cache of typefaces loaded from assets
     */
    private static Map<String, Typeface> typefaceCache;

    /**
     * This constructor reads no attributes, so no asset typeface is applied.
     */
    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Loads typeface from asset or from cache with {@link #typefaceCache}
     *
     * @param assetPath Path of font in /assets directory
     * @return Typeface
     */
    private Typeface loadTypeface(String assetPath) {
        // The cache is static and shared by all instances, keyed by asset path. It is not
        // synchronized, so it is meant for the UI thread.
        if (typefaceCache == null) {
            typefaceCache = new HashMap<>();
        }

        if (typefaceCache.containsKey(assetPath)) {
            return typefaceCache.get(assetPath);
        } else {
            // If the asset cannot be loaded this throws and nothing is cached.
            Typeface tp = Typeface.createFromAsset(getContext().getAssets(), assetPath);
            typefaceCache.put(assetPath, tp);
            return tp;
        }
    }

    /**
     * Applies {@link R.styleable#TypefaceTextView} to current instance
     *
     * @param context Context
     * @param attrs   Set of attributes passed in layout
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (typefaceCache == null) {
            typefaceCache = new HashMap<>();
        }

        // In layout preview no font is loaded.
        if (isInEditMode()) {
            return;
        }

        TypedArray data = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);

        if (data != null) {
            // Index 0 is the first attribute of the TypefaceTextView styleable. A null path leaves
            // the typeface unchanged.
            String assetPath = data.getString(0);
            if (assetPath != null) {
                Typeface tp = loadTypeface(assetPath);
                // The typeface is set only when it differs from the current one.
                if (getTypeface() == null || !getTypeface().equals(tp)) {
                    setTypeface(tp);
                }
            }
            // The TypedArray must be recycled after reading.
            data.recycle();
        }
    }

    public void setTextStyle(int textStyle) {
        // Keeps the current typeface and applies only the new style.
        this.setTypeface(this.getTypeface(), textStyle);
    }

    public void setTypeface(String assetPath) {
        setTypeface(loadTypeface(assetPath));
    }

}
