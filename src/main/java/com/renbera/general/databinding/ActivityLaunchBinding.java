/*
 * Holds the launch layout's root and its poweredByVersion text. Both inflate overloads end in
 * bind, which looks the view up under the given root; the root is cast to ConstraintLayout, so
 * bind must be given that layout's own root.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binds the activity_launch layout. Its one view is required, and bind throws if it is absent.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView poweredByVersion;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView poweredByVersion) {
    this.rootView = rootView;
    this.poweredByVersion = poweredByVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params, then adds the root itself when
    // asked; attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id still naming the
    // missing view.
    missingId: {
      id = R.id.poweredByVersion;
      TextView poweredByVersion = rootView.findViewById(id);
      if (poweredByVersion == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, poweredByVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
