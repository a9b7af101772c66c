/*
 * Binds the views of the fragment_schedule layout to final fields so callers can use them without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. Only when all lookups succeed does it call the private
 * constructor, which just stores the references, and getRoot later returns the same root view.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never null, because bind throws
   * before construction if any view is absent.
   */
  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ChipGroup dayChipGroup;

  @NonNull
  public final HorizontalScrollView dayChipScroll;

  @NonNull
  public final FrameLayout emptyState;

  @NonNull
  public final ConstraintLayout enrolledCourses;

  @NonNull
  public final ImageView enrolledCoursesIndicator;

  @NonNull
  public final TextView enrolledCoursesLabel;

  @NonNull
  public final FrameLayout errorState;

  @NonNull
  public final TextView gradeLabel;

  @NonNull
  public final TextView gradeText;

  /**
   * The two guidelines are bound like any other view even though they carry no content, so a
   * layout without them still makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView homeroomLabel;

  @NonNull
  public final TextView homeroomText;

  @NonNull
  public final TextView locker1Label;

  @NonNull
  public final TextView locker1Text;

  @NonNull
  public final TextView locker2Label;

  @NonNull
  public final TextView locker2Text;

  @NonNull
  public final TextView lockerLabel;

  @NonNull
  public final ChipGroup scheduleChipGroup;

  @NonNull
  public final ConstraintLayout scheduleDetails;

  @NonNull
  public final ConstraintLayout scheduleDetailsContent;

  @NonNull
  public final ImageView scheduleDetailsIndicator;

  @NonNull
  public final TextView scheduleDetailsLabel;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final Spinner schoolSelector;

  @NonNull
  public final LinearLayout schoolSelectorLayout;

  @NonNull
  public final ImageView schoolSpinnerIndicator;

  /**
   * Only this FrameLayout container is bound; anything placed inside it later is not reachable
   * through this class.
   */
  @NonNull
  public final FrameLayout studentSliderFragment;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final TextView yearText;

  /**
   * Does no null checks of its own: bind, its only caller, passes each view only after finding it
   * non-null.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView chipScroll, @NonNull ChipGroup dayChipGroup,
      @NonNull HorizontalScrollView dayChipScroll, @NonNull FrameLayout emptyState,
      @NonNull ConstraintLayout enrolledCourses, @NonNull ImageView enrolledCoursesIndicator,
      @NonNull TextView enrolledCoursesLabel, @NonNull FrameLayout errorState,
      @NonNull TextView gradeLabel, @NonNull TextView gradeText, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull TextView homeroomLabel, @NonNull TextView homeroomText,
      @NonNull TextView locker1Label, @NonNull TextView locker1Text, @NonNull TextView locker2Label,
      @NonNull TextView locker2Text, @NonNull TextView lockerLabel,
      @NonNull ChipGroup scheduleChipGroup, @NonNull ConstraintLayout scheduleDetails,
      @NonNull ConstraintLayout scheduleDetailsContent,
      @NonNull ImageView scheduleDetailsIndicator, @NonNull TextView scheduleDetailsLabel,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull Spinner schoolSelector,
      @NonNull LinearLayout schoolSelectorLayout,
      @NonNull ImageView schoolSpinnerIndicator,
      @NonNull FrameLayout studentSliderFragment, @NonNull TextView yearLabel,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.chipScroll = chipScroll;
    this.dayChipGroup = dayChipGroup;
    this.dayChipScroll = dayChipScroll;
    this.emptyState = emptyState;
    this.enrolledCourses = enrolledCourses;
    this.enrolledCoursesIndicator = enrolledCoursesIndicator;
    this.enrolledCoursesLabel = enrolledCoursesLabel;
    this.errorState = errorState;
    this.gradeLabel = gradeLabel;
    this.gradeText = gradeText;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.homeroomLabel = homeroomLabel;
    this.homeroomText = homeroomText;
    this.locker1Label = locker1Label;
    this.locker1Text = locker1Text;
    this.locker2Label = locker2Label;
    this.locker2Text = locker2Text;
    this.lockerLabel = lockerLabel;
    this.scheduleChipGroup = scheduleChipGroup;
    this.scheduleDetails = scheduleDetails;
    this.scheduleDetailsContent = scheduleDetailsContent;
    this.scheduleDetailsIndicator = scheduleDetailsIndicator;
    this.scheduleDetailsLabel = scheduleDetailsLabel;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.schoolSelector = schoolSelector;
    this.schoolSelectorLayout = schoolSelectorLayout;
    this.schoolSpinnerIndicator = schoolSpinnerIndicator;
    this.studentSliderFragment = studentSliderFragment;
    this.yearLabel = yearLabel;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not turned into
    // layout params until something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false here lets the inflater build layout params for the root
    // from the parent's type without adding it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // not found.
    int id;
    // Any break jumps out of this labeled block, skipping the return and reaching the throw after
    // it; the lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.chipScroll;
      // findViewById searches rootView itself and its descendants and returns the first match, so
      // a repeated id binds only one of those views.
      HorizontalScrollView chipScroll = rootView.findViewById(id);
      if (chipScroll == null) {
        break missingId;
      }

      // If no view carries day_chip_group, the check below breaks with id still equal to
      // R.id.day_chip_group, and the message names that id rather than chipScroll, which passed
      // before it.
      id = R.id.day_chip_group;
      ChipGroup dayChipGroup = rootView.findViewById(id);
      if (dayChipGroup == null) {
        break missingId;
      }

      id = R.id.dayChipScroll;
      HorizontalScrollView dayChipScroll = rootView.findViewById(id);
      if (dayChipScroll == null) {
        break missingId;
      }

      id = R.id.empty_state;
      FrameLayout emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.enrolled_courses;
      ConstraintLayout enrolledCourses = rootView.findViewById(id);
      if (enrolledCourses == null) {
        break missingId;
      }

      id = R.id.enrolled_courses_indicator;
      ImageView enrolledCoursesIndicator = rootView.findViewById(id);
      if (enrolledCoursesIndicator == null) {
        break missingId;
      }

      id = R.id.enrolled_courses_label;
      TextView enrolledCoursesLabel = rootView.findViewById(id);
      if (enrolledCoursesLabel == null) {
        break missingId;
      }

      id = R.id.error_state;
      FrameLayout errorState = rootView.findViewById(id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.grade_label;
      TextView gradeLabel = rootView.findViewById(id);
      if (gradeLabel == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      // Guidelines are looked up through the same findViewById path as visible views, so each
      // needs its id in the layout.
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.homeroom_label;
      TextView homeroomLabel = rootView.findViewById(id);
      if (homeroomLabel == null) {
        break missingId;
      }

      id = R.id.homeroom_text;
      TextView homeroomText = rootView.findViewById(id);
      if (homeroomText == null) {
        break missingId;
      }

      id = R.id.locker1Label;
      TextView locker1Label = rootView.findViewById(id);
      if (locker1Label == null) {
        break missingId;
      }

      id = R.id.locker1Text;
      TextView locker1Text = rootView.findViewById(id);
      if (locker1Text == null) {
        break missingId;
      }

      id = R.id.locker2Label;
      TextView locker2Label = rootView.findViewById(id);
      if (locker2Label == null) {
        break missingId;
      }

      id = R.id.locker2Text;
      TextView locker2Text = rootView.findViewById(id);
      if (locker2Text == null) {
        break missingId;
      }

      id = R.id.locker_label;
      TextView lockerLabel = rootView.findViewById(id);
      if (lockerLabel == null) {
        break missingId;
      }

      id = R.id.schedule_chip_group;
      ChipGroup scheduleChipGroup = rootView.findViewById(id);
      if (scheduleChipGroup == null) {
        break missingId;
      }

      id = R.id.schedule_details;
      ConstraintLayout scheduleDetails = rootView.findViewById(id);
      if (scheduleDetails == null) {
        break missingId;
      }

      id = R.id.schedule_details_content;
      ConstraintLayout scheduleDetailsContent = rootView.findViewById(id);
      if (scheduleDetailsContent == null) {
        break missingId;
      }

      id = R.id.schedule_details_indicator;
      ImageView scheduleDetailsIndicator = rootView.findViewById(id);
      if (scheduleDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.schedule_details_label;
      TextView scheduleDetailsLabel = rootView.findViewById(id);
      if (scheduleDetailsLabel == null) {
        break missingId;
      }

      // The RecyclerView is only bound here; it gets no adapter or layout manager from this class.
      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = rootView.findViewById(id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      // The Spinner is bound with no adapter or listener; whoever uses the binding must attach
      // those.
      id = R.id.school_selector;
      Spinner schoolSelector = rootView.findViewById(id);
      if (schoolSelector == null) {
        break missingId;
      }

      id = R.id.school_selector_layout;
      LinearLayout schoolSelectorLayout = rootView.findViewById(id);
      if (schoolSelectorLayout == null) {
        break missingId;
      }

      id = R.id.school_spinner_indicator;
      ImageView schoolSpinnerIndicator = rootView.findViewById(id);
      if (schoolSpinnerIndicator == null) {
        break missingId;
      }

      id = R.id.studentSliderFragment;
      FrameLayout studentSliderFragment = rootView.findViewById(id);
      if (studentSliderFragment == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = rootView.findViewById(id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the root is some other type.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, chipScroll, dayChipGroup,
          dayChipScroll, emptyState, enrolledCourses, enrolledCoursesIndicator, enrolledCoursesLabel,
          errorState, gradeLabel, gradeText, guideline6, guideline7, homeroomLabel, homeroomText,
          locker1Label, locker1Text, locker2Label, locker2Text, lockerLabel, scheduleChipGroup,
          scheduleDetails, scheduleDetailsContent, scheduleDetailsIndicator, scheduleDetailsLabel,
          scheduleRecyclerView, schoolSelector, schoolSelectorLayout, schoolSpinnerIndicator,
          studentSliderFragment, yearLabel, yearText);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing view by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a dedicated type, so a caller
    // that wants to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
