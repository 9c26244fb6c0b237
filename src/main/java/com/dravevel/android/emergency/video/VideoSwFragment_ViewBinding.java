/*
 * Binds a VideoSwFragment's layout views to its fields and attaches one debounced click handler,
 * then releases them. It follows the same steps as the VideoFragment binding and also fills
 * indexTvVideoFinishedNum1, indexTvVideoUnfinishedNum1, videoType and index_video_info1, so the
 * layout must contain those ids as well. The constructor must run before unbind, and unbind may
 * run only once. The view kept in view2131297038 links the two: the constructor puts the listener
 * on it, and unbind takes the listener off.
 */
package com.dravevel.android.emergency.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class VideoSwFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which unbind uses as its already-cleared check.
   */
  private VideoSwFragment target;

  /**
   * Kept only so unbind can take the listener off the exact view it was put on.
   */
  private View view2131297038;

  /**
   * Call on the main thread with source as the inflated root. A missing or mistyped view throws
   * partway through, and fields already assigned stay set. If the failure comes before
   * video_iv_no_follow, no listener has been attached yet.
   */
  @UiThread
  public VideoSwFragment_ViewBinding(final VideoSwFragment target, View source) {
    this.target = target;

    View view;
    target.indexTvVideoName = Utils.findRequiredViewAsType(source, R.id.index_tv_video_name, "field 'indexTvVideoName'", TextView.class);
    target.indexIvVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_finished, "field 'indexIvVideoFinished'", ImageView.class);
    target.indexTvVideoFinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num, "field 'indexTvVideoFinishedNum'", TextView.class);
    target.indexRlVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_finished, "field 'indexRlVideoFinished'", RelativeLayout.class);
    target.indexIvVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_unfinished, "field 'indexIvVideoUnfinished'", ImageView.class);
    target.indexTvVideoUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num, "field 'indexTvVideoUnfinishedNum'", TextView.class);
    // The two Num1 text views are looked up separately from the Num views above, and each of the
    // four ids must be present.
    target.indexTvVideoFinishedNum1 = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num1, "field 'indexTvVideoFinishedNum1'", TextView.class);
    target.indexTvVideoUnfinishedNum1 = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num1, "field 'indexTvVideoUnfinishedNum1'", TextView.class);
    target.indexRlVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_unfinished, "field 'indexRlVideoUnfinished'", RelativeLayout.class);
    target.videoListLevel = Utils.findRequiredViewAsType(source, R.id.video_list_level, "field 'videoListLevel'", RecyclerView.class);
    target.videoTvEdit = Utils.findRequiredViewAsType(source, R.id.video_tv_edit, "field 'videoTvEdit'", TextView.class);
    target.videoFollowLevel = Utils.findRequiredViewAsType(source, R.id.video_follow_level, "field 'videoFollowLevel'", RecyclerView.class);
    target.videoFollowScenic = Utils.findRequiredViewAsType(source, R.id.video_follow_scenic, "field 'videoFollowScenic'", RecyclerView.class);
    target.videoLlFollow = Utils.findRequiredViewAsType(source, R.id.video_ll_follow, "field 'videoLlFollow'", LinearLayout.class);
    // Found as a plain View first, so the same instance can be typed into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.video_iv_no_follow, "field 'videoIvNoFollow' and method 'onViewClicked'");
    target.videoIvNoFollow = Utils.castView(view, R.id.video_iv_no_follow, "field 'videoIvNoFollow'", RecyclerView.class);
    // Stored before the listener is set, so once construction completes unbind always has the view
    // to detach from.
    view2131297038 = view;
    // Each click passes through the debouncer, which ignores a repeat that arrives before the
    // earlier click is handled. It then calls onViewClicked on the captured target parameter
    // rather than on the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.videoTvChooseAll = Utils.findRequiredViewAsType(source, R.id.video_tv_choose_all, "field 'videoTvChooseAll'", TextView.class);
    target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    target.indexVideoInfo = Utils.findRequiredViewAsType(source, R.id.index_video_info, "field 'indexVideoInfo'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.videoAnimator = Utils.findRequiredViewAsType(source, R.id.video_animator, "field 'videoAnimator'", ViewAnimator.class);
    target.videoScenicAnimator = Utils.findRequiredViewAsType(source, R.id.video_scenic_animator, "field 'videoScenicAnimator'", ViewAnimator.class);
    target.videoTvRegion = Utils.findRequiredViewAsType(source, R.id.video_tv_region, "field 'videoTvRegion'", TextView.class);
    target.videoTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.video_tv_update_time, "field 'videoTvUpdateTime'", TextView.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    // videoType and index_video_info1 are required like the rest, so a layout lacking either one
    // fails binding at this point.
    target.videoType = Utils.findRequiredViewAsType(source, R.id.video_type, "field 'videoType'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.index_video_info1 = Utils.findRequiredViewAsType(source, R.id.index_video_info1, "field 'index_video_info1'", LinearLayout.class);
  }

  /**
   * Overrides must call super. Clearing target first makes a repeat call throw
   * IllegalStateException before any field is touched.
   */
  @CallSuper
  @Override
  public void unbind() {
    VideoSwFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor, including the four extra ones, is nulled so the fragment
    // keeps no reference to views after its layout is gone.
    target.indexTvVideoName = null;
    target.indexIvVideoFinished = null;
    target.indexTvVideoFinishedNum = null;
    target.indexRlVideoFinished = null;
    target.indexIvVideoUnfinished = null;
    target.indexTvVideoUnfinishedNum = null;
    target.indexTvVideoFinishedNum1 = null;
    target.indexTvVideoUnfinishedNum1 = null;
    target.indexRlVideoUnfinished = null;
    target.videoListLevel = null;
    target.videoTvEdit = null;
    target.videoFollowLevel = null;
    target.videoFollowScenic = null;
    target.videoLlFollow = null;
    target.videoIvNoFollow = null;
    target.videoTvChooseAll = null;
    target.frameNoData = null;
    target.indexVideoInfo = null;
    target.appBarLayout = null;
    target.ll = null;
    target.videoAnimator = null;
    target.videoScenicAnimator = null;
    target.videoTvRegion = null;
    target.videoTvUpdateTime = null;
    target.includeNoDataName = null;
    target.videoType = null;
    target.llWebActivityAnim = null;
    target.index_video_info1 = null;

    // The listener holds the fragment through the captured parameter, so it is removed here.
    // Otherwise a later click on this view would still reach onViewClicked after unbinding.
    // Nulling the field then releases the view itself.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
