/*
 * Binds the fragment_share_confirm screen: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, scrolling content, author, email and comment inputs, a switch, hint and summary text,
 * and a progress bar. The inflate overloads create the tree and pass its root to bind. bind looks
 * up fourteen children by id, reuses the root as coordinator, and constructs the binding. The
 * first id not found ends the lookup with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.lorrolin.kotlin.presentation.view.ExtendedSwitch;
import cz.lorrolin.kotlin.presentation.view.MaterialLinearLayout;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

public final class FragmentShareConfirmBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * StatusBarAppBarLayout and the other cz.lorrolin.kotlin view classes are the app's own widget
   * types. Each field type must match the class the found view actually has, or the generic result
   * of findChildViewById fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final TextInputEditText author;

  @NonNull
  public final TextInputLayout authorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText comment;

  /**
   * This is the same object as rootLayout; bind assigns it by casting the root instead of looking
   * up an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialLinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ExtendedSwitch sendHints;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters arrive in the order bind passes them, which is alphabetical by id. Most of them
   * share types, so swapping two TextInputEditText or TextView arguments would still compile.
   */
  public FragmentShareConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatusBarAppBarLayout appBar, @NonNull TextInputEditText author,
      @NonNull TextInputLayout authorLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputEditText comment, @NonNull CoordinatorLayout coordinator,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull TextView hint, @NonNull ProgressBar progressBar,
      @NonNull MaterialLinearLayout scrollContent, @NonNull NestedScrollView scrollview,
      @NonNull ExtendedSwitch sendHints, @NonNull TextView summary, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.author = author;
    this.authorLayout = authorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.comment = comment;
    this.coordinator = coordinator;
    this.email = email;
    this.emailLayout = emailLayout;
    this.hint = hint;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
    this.scrollview = scrollview;
    this.sendHints = sendHints;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentShareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_share_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so that on a null result the break leaves id
    // naming the missing view for the message below.
    missingId: {
      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.author;
      TextInputEditText author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_layout;
      TextInputLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // This cast comes after five lookups. A missing app_bar is therefore reported as a missing
      // view before a wrong root type could raise a ClassCastException. With all five views
      // present and a root that is not a CoordinatorLayout, the cast throws first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      MaterialLinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.send_hints;
      ExtendedSwitch sendHints = ViewBindings.findChildViewById(rootView, id);
      if (sendHints == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor only when toolbar is also found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout, so rootLayout and coordinator refer to the
      // same view.
      return new FragmentShareConfirmBinding((CoordinatorLayout) rootView, appBar, author,
          authorLayout, collapsingToolbar, comment, coordinator, email, emailLayout, hint,
          progressBar, scrollContent, scrollview, sendHints, summary, toolbar);
    }
    // This line is reached only by a break, so id always holds an id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
