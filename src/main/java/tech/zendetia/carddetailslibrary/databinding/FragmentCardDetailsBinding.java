/*
 * Binds the fragment_card_details layout, a FrameLayout root holding a ConstraintLayout, two
 * CardViews, eight TextViews, two Buttons, an ImageView and a Switch. Both inflate overloads
 * inflate the layout and end in bind. bind looks up fifteen views by ID in a fixed order and takes
 * frameLayout to be the root itself, so frameLayout and getRoot return the same object. Any absent
 * view aborts bind with a NullPointerException naming it, and no binding is built.
 */
package tech.zendetia.carddetailslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zendetia.carddetailslibrary.R;

public final class FragmentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout CardDetailsPageLayout;

  @NonNull
  public final CardView blockCardOrCreateCardView;

  @NonNull
  public final TextView blockOrCreateCardText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final Button clipboardButton;

  @NonNull
  public final TextView cvvText;

  @NonNull
  public final TextView cvvValueText;

  @NonNull
  public final CardView enableDisableCardView;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView expiryValueText;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button showButton;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView2;

  private FragmentCardDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout CardDetailsPageLayout,
      @NonNull CardView blockCardOrCreateCardView, @NonNull TextView blockOrCreateCardText,
      @NonNull TextView cardNumberText, @NonNull Button clipboardButton, @NonNull TextView cvvText,
      @NonNull TextView cvvValueText, @NonNull CardView enableDisableCardView,
      @NonNull TextView expiryText, @NonNull TextView expiryValueText,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView nameText,
      @NonNull Button showButton, @NonNull Switch switch1, @NonNull TextView textView2) {
    // Only bind calls this, and only after every lookup has returned a view, so no argument is
    // null.
    this.rootView = rootView;
    this.CardDetailsPageLayout = CardDetailsPageLayout;
    this.blockCardOrCreateCardView = blockCardOrCreateCardView;
    this.blockOrCreateCardText = blockOrCreateCardText;
    this.cardNumberText = cardNumberText;
    this.clipboardButton = clipboardButton;
    this.cvvText = cvvText;
    this.cvvValueText = cvvValueText;
    this.enableDisableCardView = enableDisableCardView;
    this.expiryText = expiryText;
    this.expiryValueText = expiryValueText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.showButton = showButton;
    this.switch1 = switch1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only shapes the
    // layout params. Adding the view by hand below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if every view through cvvText exists but cvvValueText does not,
    // the block exits with id equal to R.id.cvvValueText. No later lookup runs. When several views
    // are absent, only the earliest in this order is reported, so fixing one can surface the next.
    missingId: {
      id = R.id.CardDetailsPageLayout;
      ConstraintLayout CardDetailsPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (CardDetailsPageLayout == null) {
        break missingId;
      }

      id = R.id.blockCardOrCreateCardView;
      CardView blockCardOrCreateCardView = ViewBindings.findChildViewById(rootView, id);
      if (blockCardOrCreateCardView == null) {
        break missingId;
      }

      id = R.id.blockOrCreateCardText;
      TextView blockOrCreateCardText = ViewBindings.findChildViewById(rootView, id);
      if (blockOrCreateCardText == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.clipboardButton;
      Button clipboardButton = ViewBindings.findChildViewById(rootView, id);
      if (clipboardButton == null) {
        break missingId;
      }

      id = R.id.cvvText;
      TextView cvvText = ViewBindings.findChildViewById(rootView, id);
      if (cvvText == null) {
        break missingId;
      }

      id = R.id.cvvValueText;
      TextView cvvValueText = ViewBindings.findChildViewById(rootView, id);
      if (cvvValueText == null) {
        break missingId;
      }

      id = R.id.enableDisableCardView;
      CardView enableDisableCardView = ViewBindings.findChildViewById(rootView, id);
      if (enableDisableCardView == null) {
        break missingId;
      }

      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.expiryValueText;
      TextView expiryValueText = ViewBindings.findChildViewById(rootView, id);
      if (expiryValueText == null) {
        break missingId;
      }

      // The cast sits midway through the lookups. A root that is not a FrameLayout therefore
      // reports an absent earlier view if there is one, and otherwise throws ClassCastException
      // here, before imageView and the later views are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.showButton;
      Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the one above succeeded, so rootView and
      // frameLayout end up as the same object.
      return new FragmentCardDetailsBinding((FrameLayout) rootView, CardDetailsPageLayout,
          blockCardOrCreateCardView, blockOrCreateCardText, cardNumberText, clipboardButton,
          cvvText, cvvValueText, enableDisableCardView, expiryText, expiryValueText, frameLayout,
          imageView, nameText, showButton, switch1, textView2);
    }
    // getResourceName maps the numeric ID held in id to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
