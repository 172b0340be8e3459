/*
 * Holds a typed reference to the FragmentContainerView that forms the whole activity_entry layout.
 * Both inflate overloads inflate that layout and pass its root to bind. Callers with an already
 * inflated root can call bind directly. getRoot and the EntryActivity field then expose the same
 * view.
 */
package tech.zendetia.carddetailslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import tech.zendetia.carddetailslibrary.R;

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView EntryActivity;

  private ActivityEntryBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView EntryActivity) {
    this.rootView = rootView;
    this.EntryActivity = EntryActivity;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with a null root could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView EntryActivity = (FragmentContainerView) rootView;

    return new ActivityEntryBinding((FragmentContainerView) rootView, EntryActivity);
  }
}
