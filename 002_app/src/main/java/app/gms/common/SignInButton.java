package app.gms.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.dynamic.RemoteCreator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import annotation.NonNull;
import annotation.Nullable;

import base.R;

import inline.InlineMe;

import internal.SignInButtonCreator;
import internal.SignInButtonImpl;

public final class SignInButton extends FrameLayout implements View.OnClickListener
{
    public static final int COLOR_SCHEME_LIGHT = 0;

    public static final int COLOR_SCHEME_DARK = 1;

    public static final int COLOR_SCHEME_AUTO = 2;

    public static final int SIZE_ICON_ONLY = 2;

    public static final int SIZE_STANDARD = 0;

    public static final int SIZE_WIDE = 1;

    public int buttonSize;
    public int colorScheme;
    @Nullable public View.OnClickListener userClickListener = null;
    public View buttonView;

    public SignInButton(@NonNull Context context)
    {
        this(context, null);
    }

    public final void recreateButton(Context context)
    {
        View view = buttonView;
        if (view != null)
        {
            removeView(view);
        }
        try
        {
            buttonView = SignInButtonCreator.createView(context, buttonSize, colorScheme);
        }
        catch (RemoteCreator.RemoteCreatorException e)
        {
            String tag = "SignInButton";
            String message = "Sign in button not found, using placeholder instead";
            Log.w(tag, message);
            int size = buttonSize;
            int scheme = colorScheme;
            SignInButtonImpl placeholder = new SignInButtonImpl(context, null);
            Resources resources = context.getResources();
            placeholder.configure(resources, size, scheme);
            buttonView = placeholder;
        }
        addView(buttonView);
        buttonView.setEnabled(isEnabled());
        buttonView.setOnClickListener(this);
    }

    /**
     * Configures the sign-in button with the given size and color. The size must be set to the value
     * of {@link #SIZE_STANDARD}, {@link #SIZE_WIDE} or {@link #SIZE_ICON_ONLY}. The color must be
     * set to the value of {@link #COLOR_SCHEME_LIGHT}, {@link #COLOR_SCHEME_DARK}, or {@link
     * #COLOR_SCHEME_AUTO}.
     *
     * @see #setSize(int)
     * @see #setColorScheme(int)
     */
    public void applyStyle(int type, int scheme)
    {
        buttonSize = type;
        colorScheme = scheme;
        recreateButton(getContext());
    }

    @Deprecated
    @InlineMe(replacement = "this.setStyle(buttonSize, colorScheme)")
    public void setStyleWithScopes(int type, int scheme, @NonNull Scope[] scopes)
    {
        applyStyle(type, scheme);
    }

    @Override
    public void onClick(@NonNull View view)
    {
        View.OnClickListener listener = userClickListener;
        boolean hasListener = listener != null;
        if (hasListener && view == buttonView)
        {
            listener.onClick(this);
        }
    }

    /**
     * Sets the size of the sign-in button. This must be set to the value of {@link
     * #SIZE_STANDARD}, {@link #SIZE_WIDE} or {@link #SIZE_ICON_ONLY}.
     *
     * <p>The default size is {@code SIZE_STANDARD}.
     */
    public void setSize(int buttonSize)
    {
        applyStyle(buttonSize, colorScheme);
    }

    /**
     * Sets the color scheme used by the sign-in button. This must be set to the value of {@link
     * #COLOR_SCHEME_LIGHT}, {@link #COLOR_SCHEME_DARK}, or {@link #COLOR_SCHEME_AUTO}.
     *
     * <p>The default color scheme is {@code COLOR_SCHEME_AUTO}.
     */
    public void setColorScheme(int colorScheme)
    {
        applyStyle(buttonSize, colorScheme);
    }

    @Override
    public void setEnabled(boolean z)
    {
        super.setEnabled(z);
        buttonView.setEnabled(z);
    }

    /** Sets a listener to invoke when the sign-in button is clicked. */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener)
    {
        userClickListener = listener;
        View view = buttonView;
        if (view != null)
        {
            view.setOnClickListener(this);
        }
    }

    @Deprecated
    public void setScopes(@NonNull Scope[] scopes)
    {
        applyStyle(buttonSize, colorScheme);
    }

    /** Size of the button. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonSize
    {
    }

    /** Color scheme of the button. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorScheme
    {
    }

    public SignInButton(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SignInButton(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray tArr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SignInButton, 0, 0);
        try
        {
            buttonSize = tArr.getInt(R.styleable.SignInButton_buttonSize, 0);
            colorScheme = tArr.getInt(R.styleable.SignInButton_colorScheme, 2);
        }
        finally
        {
            tArr.recycle();
        }
        applyStyle(buttonSize, colorScheme);
    }
}
