package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SubmitRatingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_whvwja4);
		// Runs after setContentView, but submitRating has an empty body, so nothing is submitted.
		submitRating(0.7799844178666947d, -2286063140903384745L);
	}

	public static void submitRating(double circleImage, long maxAcceleration1) {
	}
}
