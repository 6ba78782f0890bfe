/*
 * Builds a glowing, gradient look for the app's dialogs, buttons and header, and runs their entry,
 * press and fade animations. Each call makes new drawables and animators. Colour work starts in
 * rect, a rounded two-colour gradient. glowBg stacks three translucent halos under one rect, and
 * bgFor pairs two such stacks through pressable to make button backgrounds. skin is the entry
 * point for an AlertDialog: it sets an animated window background, restyles the view tree with
 * look, then skins the dialog buttons. Sizes are given in dp and turned into pixels by dp.
 */
package android.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class RaajUi {
	/**
	 * A left-to-right gradient from c1 to c2. Passing the same colour twice gives a flat fill. A
	 * strokeColor of 0 means no border; any other value draws a 2 dp border.
	 */
	public static GradientDrawable rect(Context c, int c1, int c2, int radiusDp, int strokeColor) {
		GradientDrawable d = new GradientDrawable();
		d.setColors(new int[] { c1, c2 });
		d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		d.setCornerRadius(dp(c, radiusDp));
		if (strokeColor != 0) d.setStroke(dp(c, 2), strokeColor);
		return d;
	}
	/**
	 * Multiplies by the screen density and truncates toward zero. For example, 10 dp at density
	 * 2.75 gives 27.5, which becomes 27 px.
	 */
	public static int dp(Context c, int d) {
		return (int)(d * c.getResources().getDisplayMetrics().density);
	}
	/**
	 * Passing false to AnimationSet lets each child keep its own timing. Both children reverse
	 * forever over 900 ms, so the view fades to 60% and grows 10% about its centre, then returns.
	 */
	public static Animation pulse() {
		AnimationSet s = new AnimationSet(false);
		Animation a = new AlphaAnimation(1f, 0.6f);
		a.setDuration(900);
		a.setRepeatMode(Animation.REVERSE);
		a.setRepeatCount(Animation.INFINITE);
		s.addAnimation(a);
		Animation sc = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
										Animation.RELATIVE_TO_SELF, 0.5f,
										Animation.RELATIVE_TO_SELF, 0.5f);
		sc.setDuration(900);
		sc.setRepeatMode(Animation.REVERSE);
		sc.setRepeatCount(Animation.INFINITE);
		s.addAnimation(sc);
		return s;
	}
	/**
	 * Walks a view tree and recolours text fields and plain text. Any Throwable is swallowed,
	 * which stops the walk but keeps changes already made.
	 */
	public static void look(Context c, View v) {
		try {
			// Button and EditText both extend TextView, so they must be tested before the TextView
			// branch. Buttons are left alone here so skinBtn or style can style them.
			if (v instanceof Button) return; 
			if (v instanceof EditText) {
				EditText e = (EditText)v;
				e.setBackground(rect(c, 0xFF07122B, 0xFF07122B, 10, 0xFF00E5FF));
				e.setTextColor(0xFFFFFFFF);
				e.setHintTextColor(0xFF6F8FA8);
				int p = dp(c, 12);
				e.setPadding(p, dp(c, 8), p, dp(c, 8));
			} else if (v instanceof TextView) {
				((TextView)v).setTextColor(0xFFCFF8FF);
			} else if (v instanceof ViewGroup) {
				ViewGroup g = (ViewGroup)v;
				// Recursion only reaches into ViewGroups. A TextView subclass that is also a
				// container would not be descended.
				for (int i = 0; i < g.getChildCount(); i++) look(c, g.getChildAt(i));
			}
		} catch (Throwable t) {}
	}
	// Gradient colours by button kind; the pressed state swaps the first two and glows white
	public static Drawable bgFor(Context c, int kind) {
		int c1, c2, c3;
		// kind 1, used for the neutral dialog button, and any unlisted value fall through to the
		// final purple-blue set.
		if (kind == 8) { c1 = 0xFFFF8A00; c2 = 0xFFFF2E93; c3 = 0xFFFFC27A; }
		else if (kind == 9) { c1 = 0xFF2AABEE; c2 = 0xFF1E6FD9; c3 = 0xFF9FDDFF; }
		else if (kind == 10) { c1 = 0xFFFF3030; c2 = 0xFFB00020; c3 = 0xFFFF9A9A; }
		else if (kind == 2) { c1 = 0xFF00E5A0; c2 = 0xFF008CFF; c3 = 0xFFA6FFF0; }
		else if (kind == 6) { c1 = 0xFFFF3B5C; c2 = 0xFFB3123F; c3 = 0xFFFFA0B4; }
		else { c1 = 0xFF6A2CFF; c2 = 0xFF1F7BFF; c3 = 0xFF7FDCFF; }
		// The pressed version reverses the gradient direction by passing c2 first, and uses white
		// for the glow and stroke.
		return pressable(glowBg(c, c1, c2, c3, 22), glowBg(c, c2, c1, 0xFFFFFFFF, 22));
	}
	public static Drawable pressable(Drawable normal, Drawable pressed) {
		StateListDrawable s = new StateListDrawable();
		// StateListDrawable uses the first state set that matches. The empty set matches every
		// state, so the pressed entry must be added before it or it would never show.
		s.addState(new int[]{ android.R.attr.state_pressed }, pressed);
		s.addState(new int[]{}, normal);
		return s;
	}
	// Three translucent glow layers of the stroke colour beneath the main gradient
	public static Drawable glowBg(Context c, int top, int bot, int glow, int radius) {
		Drawable[] layers = new Drawable[4];
		// Masking with 0x00FFFFFF keeps the glow's RGB, and the OR sets a new alpha. The three
		// halos use alpha 0x18, 0x30 and 0x55, so they get less transparent toward the centre.
		layers[0] = rect(c, (glow & 0x00FFFFFF) | 0x18000000, (glow & 0x00FFFFFF) | 0x18000000, radius + 8, 0);
		layers[1] = rect(c, (glow & 0x00FFFFFF) | 0x30000000, (glow & 0x00FFFFFF) | 0x30000000, radius + 5, 0);
		layers[2] = rect(c, (glow & 0x00FFFFFF) | 0x55000000, (glow & 0x00FFFFFF) | 0x55000000, radius + 2, 0);
		layers[3] = rect(c, top, bot, radius, glow);
		LayerDrawable lay = new LayerDrawable(layers);
		// Each layer is inset 2 dp more than the one beneath it. The outermost halo fills the
		// bounds, and the main gradient sits 6 dp in. Corner radii shrink by 3 dp per layer
		// (radius+8, +5, +2, radius), so the rings stay roughly even around the corners.
		int i1 = dp(c, 2), i2 = dp(c, 4), i3 = dp(c, 6);
		lay.setLayerInset(1, i1, i1, i1, i1);
		lay.setLayerInset(2, i2, i2, i2, i2);
		lay.setLayerInset(3, i3, i3, i3, i3);
		return lay;
	}
	public static AnimationDrawable animBg(Context c) {
		AnimationDrawable a = new AnimationDrawable();
		// Four frames rotate the gradient direction every 1800 ms. The 1400 ms enter and exit
		// fades make neighbouring frames overlap into a slow colour drift, and setOneShot(false)
		// loops it.
		int dur = 1800;
		a.addFrame(animFrame(c, GradientDrawable.Orientation.TL_BR, 0xF00A0F2E, 0xF01B1055, 0xF006304A), dur);
		a.addFrame(animFrame(c, GradientDrawable.Orientation.TR_BL, 0xF01B0B3A, 0xF03A0F55, 0xF00A1E4A), dur);
		a.addFrame(animFrame(c, GradientDrawable.Orientation.BR_TL, 0xF005242E, 0xF00A1040, 0xF02A0B4A), dur);
		a.addFrame(animFrame(c, GradientDrawable.Orientation.BL_TR, 0xF012082E, 0xF006304A, 0xF01B1055), dur);
		a.setEnterFadeDuration(1400);
		a.setExitFadeDuration(1400);
		a.setOneShot(false);
		return a;
	}
	public static GradientDrawable animFrame(Context c, GradientDrawable.Orientation o, int c1, int c2, int c3) {
		GradientDrawable d = new GradientDrawable();
		d.setOrientation(o);
		d.setColors(new int[] { c1, c2, c3 });
		d.setCornerRadius(dp(c, 18));
		d.setStroke(dp(c, 2), 0xFF00D4FF);
		return d;
	}
	public static void decorate(Context c, View dv) {
		// The 22 dp padding keeps content inside the 6 dp glow inset with room to spare.
		dv.setBackground(glowBg(c, 0xF2060C20, 0xF20A1A3D, 0xFF00D4FF, 18));
		int p = dp(c, 22);
		dv.setPadding(p, p, p, p);
	}
	public static void fadeOut(View v) {
		// A null view is ignored. The view keeps its layout space after fading, because only alpha
		// and scale change.
		if (v == null) return;
		try {
			ViewPropertyAnimator a = v.animate();
			a.alpha(0f);
			a.scaleX(0.8f);
			a.scaleY(0.8f);
			a.setDuration(200);
			a.setInterpolator(new AccelerateInterpolator());
			a.start();
		} catch (Throwable t) {}
	}
	public static void autoHide(android.app.Activity a) {
		// Sends the whole task to the background only when Launcher.isUp() returns true. Any
		// failure is ignored.
		try { if (Launcher.isUp()) a.moveTaskToBack(true); } catch (Throwable t) {}
	}
	public static void hideMain() {
		// The static MainActivity.instance can be null, so nothing happens then.
		Activity a = MainActivity.instance;
		if (a != null) autoHide(a);
	}
	public static void popIn(View v) {
		try {
			// The start values are set before animating, so the view always pops from 85% size and
			// zero alpha. The overshoot briefly passes full size.
			v.setAlpha(0f);
			v.setScaleX(0.85f);
			v.setScaleY(0.85f);
			ViewPropertyAnimator a = v.animate();
			a.alpha(1f);
			a.scaleX(1f);
			a.scaleY(1f);
			a.setDuration(350);
			a.setInterpolator(new OvershootInterpolator());
			a.start();
		} catch (Throwable t) {}
	}
	public static void spinIn(View v) {
		try {
			v.setAlpha(0f);
			v.setScaleX(0.3f);
			v.setScaleY(0.3f);
			// Starts half a turn back, at a third of full size, then unwinds to upright over 450
			// ms.
			v.setRotation(-180f);
			ViewPropertyAnimator a = v.animate();
			a.alpha(1f);
			a.scaleX(1f);
			a.scaleY(1f);
			a.rotation(0f);
			a.setDuration(450);
			a.setInterpolator(new OvershootInterpolator());
			a.start();
		} catch (Throwable t) {}
	}
	public static void stagger(View root) {
		try {
			if (root instanceof ViewGroup) {
				ViewGroup g = (ViewGroup)root;
				for (int i = 0; i < g.getChildCount(); i++) {
					View c = g.getChildAt(i);
					c.setAlpha(0f);
					// The offset is in pixels, not dp. Scale is reset to 1 in case an earlier
					// popIn or press left it shrunk.
					c.setTranslationY(24f);
					c.setScaleX(1f);
					c.setScaleY(1f);
					ViewPropertyAnimator a = c.animate();
					a.alpha(1f);
					a.translationY(0f);
					a.setDuration(280);
					// Children enter one after another: child 0 starts after 100 ms, child 1 after
					// 175 ms, and child 3 after 325 ms.
					a.setStartDelay(100 + (i * 75));
					a.setInterpolator(new DecelerateInterpolator());
					a.start();
				}
			}
		} catch (Throwable t) {}
	}
	public static void panelIn(View root) {
		// Both animations run at once: the root pops in while its direct children slide up in
		// sequence.
		popIn(root);
		stagger(root);
	}
	public static void press(View v, boolean down) {
		try {
			ViewPropertyAnimator a = v.animate();
			// Pressing shrinks quickly to 92%. Releasing springs back over 320 ms with an
			// overshoot. Calls are expected in down, then up, pairs.
			if (down) {
				a.scaleX(0.92f);
				a.scaleY(0.92f);
				a.setDuration(90);
				a.setInterpolator(new DecelerateInterpolator());
			} else {
				a.scaleX(1f);
				a.scaleY(1f);
				a.setDuration(320);
				a.setInterpolator(new OvershootInterpolator());
			}
			a.start();
		} catch (Throwable t) {}
	}
	public static void listFx(AlertDialog d) {
		try {
			ListView lv = d.getListView();
			if (lv == null) return;
			// Passing true makes the children share the set's 330 ms duration and decelerate
			// interpolator.
			AnimationSet s = new AnimationSet(true);
			AlphaAnimation a = new AlphaAnimation(0f, 1f);
			s.addAnimation(a);
			TranslateAnimation t = new TranslateAnimation(0, 0, 40, 0);
			s.addAnimation(t);
			s.setDuration(330);
			s.setInterpolator(new DecelerateInterpolator());
			// The 0.15 delay staggers list rows by 0.15 × 330 ≈ 50 ms each.
			LayoutAnimationController c = new LayoutAnimationController(s, 0.15f);
			lv.setLayoutAnimation(c);
		} catch (Throwable t) {}
	}
	public static void skin(AlertDialog d) {
		try {
			Context c = d.getContext();
			Window w = d.getWindow();
			if (w != null) {
				w.setBackgroundDrawable(animBg(c));
				View dv = w.getDecorView();
				int p = dp(c, 14);
				dv.setPadding(p, p, p, p);
				look(c, dv);
			}
			// AlertDialog only creates its buttons once shown, so before show() these are null and
			// stay unstyled.
			Button b1 = d.getButton(DialogInterface.BUTTON_POSITIVE);
			if (b1 != null) skinBtn(c, b1, 2);
			Button b2 = d.getButton(DialogInterface.BUTTON_NEGATIVE);
			if (b2 != null) skinBtn(c, b2, 6);
			Button b3 = d.getButton(DialogInterface.BUTTON_NEUTRAL);
			if (b3 != null) skinBtn(c, b3, 1);
			// Runs after the buttons are skinned, so anything RaajMenu.apply changes comes last.
			RaajMenu.hideTitle(d);
			RaajMenu.apply(d);
		} catch (Throwable t) {}
	}
	public static void skinBtn(Context c, Button b, int kind) {
		b.setBackground(bgFor(c, kind));
		b.setTextColor(0xFFFFFFFF);
		b.setTypeface(null, android.graphics.Typeface.BOLD);
		b.setTextSize(13);
		b.setShadowLayer(12, 0, 0, 0xFF4FE3FF);
		int p = dp(c, 14);
		b.setPadding(p, dp(c, 9), p, dp(c, 9));
		// Removing the state list animator stops the platform's pressed elevation effect from
		// showing over the custom glow.
		b.setStateListAnimator(null);
	}
	public static void style(Context c, Button b, int kind) {
		b.setBackground(bgFor(c, kind));
		b.setTextColor(0xFFFFFFFF);
		b.setTextSize(14);
		b.setTypeface(null, android.graphics.Typeface.BOLD);
		b.setLetterSpacing(0.08f);
		b.setShadowLayer(16, 0, 0, 0xFF4FE3FF);
		b.setGravity(Gravity.CENTER);
		int p = dp(c, 18);
		b.setPadding(p, dp(c, 12), p, dp(c, 12));
		b.setMinWidth(dp(c, 200));
		ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int mg = dp(c, 5);
		lp.setMargins(0, mg, 0, mg);
		b.setLayoutParams(lp);
		b.setStateListAnimator(null);
		// Only kind 2 buttons get a breathing effect, which swings alpha between full and 0.78
		// every 1100 ms, forever.
		if (kind == 2) {
			Animation a = new AlphaAnimation(1f, 0.78f);
			a.setDuration(1100);
			a.setRepeatMode(Animation.REVERSE);
			a.setRepeatCount(Animation.INFINITE);
			b.setAnimation(a);
		}
	}
	public static LinearLayout header(Context c) {
		LinearLayout row = new LinearLayout(c);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		// The 44 dp logo sits left of a two-line title column that is offset 10 dp from it.
		row.addView(logoView(c, 44));
		LinearLayout col = new LinearLayout(c);
		col.setOrientation(LinearLayout.VERTICAL);
		TextView t1 = new TextView(c);
		t1.setText("NOVA STUDIO");
		t1.setTextColor(0xFFFFFFFF);
		t1.setTextSize(15);
		t1.setTypeface(null, android.graphics.Typeface.BOLD);
		t1.setLetterSpacing(0.10f);
		t1.setShadowLayer(20, 0, 0, 0xFF00D4FF);
		col.addView(t1);
		TextView t2 = new TextView(c);
		t2.setText("WEELIFE");
		t2.setTextColor(0xFF4FE3FF);
		t2.setTextSize(10);
		t2.setTypeface(null, android.graphics.Typeface.BOLD);
		t2.setLetterSpacing(0.45f);
		t2.setShadowLayer(10, 0, 0, 0xFF00D4FF);
		col.addView(t2);
		ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(dp(c, 10), 0, 0, 0);
		col.setLayoutParams(lp);
		row.addView(col);
		ViewGroup.MarginLayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rl.setMargins(0, 0, 0, dp(c, 6));
		row.setLayoutParams(rl); 
		return row;
	}
	public static View icon(Context c) {
		// Pulses forever through pulse, inside a 2 dp bordered dark oval with 3 dp padding.
		View l = logoView(c, 64);
		int p = dp(c, 3);
		l.setPadding(p, p, p, p);
		GradientDrawable bg = new GradientDrawable();
		bg.setShape(GradientDrawable.OVAL);
		bg.setColor(0xFF050B1E);
		bg.setStroke(dp(c, 2), 0xFF00D4FF);
		l.setBackground(bg);
		l.setAnimation(pulse());
		return l;
	}
	public static ImageView logoView(Context c, int sizeDp) {
		ImageView v = new ImageView(c);
		// getIdentifier returns 0 when no drawable of that name exists. The view then stays blank
		// but still takes its square size.
		int id = c.getResources().getIdentifier("nova_logo", "drawable", c.getPackageName());
		if (id != 0) v.setImageResource(id);
		v.setLayoutParams(new LinearLayout.LayoutParams(dp(c, sizeDp), dp(c, sizeDp)));
		return v;
	}
	public static TextView credit(Context c) {
		TextView t = new TextView(c);
		t.setText("Powered by GameGuardian");
		// Alpha 0x99 is 153 of 255, about 60% opaque white.
		t.setTextColor(0x99FFFFFF);
		t.setTextSize(9);
		t.setGravity(Gravity.CENTER);
		ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, dp(c, 6), 0, 0);
		t.setLayoutParams(lp);
		return t;
	}
}
