/*
 * Shows the terms of service and personal-information pages from bundled assets side by side in
 * landscape. It closes once both are agreed or when back is pressed. The layout is built in code:
 * a vertical frame holds a title row, a content row with two WebViews, and a bottom row with one
 * checkbox under each page. Checking the second box while the other is checked calls checkbox,
 * which sets both the static stage and the result to TERMS_OK and finishes. Back sets TERMS_CANCLE
 * and finishes. The stage is read through getTermsState.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevio.aceoftennis.R;

/**
 * 앱외부 액티비티 : 이용약관, 개인보호약관 정보를 노출하고, 필수 동의 후 액티비티를 종료하는 기능
 */
public class TermsActivity extends Activity {
	/**
	 * These are result codes passed to setResult; TERMS_OK is also stored in the static stage.
	 */
	public static final int TERMS_CANCLE = -1;
	public static final int TERMS_OK = 2;						// 약관 모두 동의시 응답 값

	private CheckBox[] mCheckBox;								// 이용약관, 개인보호약관 세팅
	private Button mButton;										// 두 약관 동의시 활성화되는 버튼

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		///////////////// 화면 해상도에 따른 레이아웃 정보 가져오기
		float density = getResources().getDisplayMetrics().density;
		// Pixel sizes come from dp. With widthPixels 1920 and density 3, the 5 dp gap is 15 px and
		// each page is (1920 - 45) / 2 = 937 px wide. A checkbox is then 420 px, and
		// CHECK_BOX_SPACE is (960 - 420) / 2 = 270 px.
		float widthPixels = getResources().getDisplayMetrics().widthPixels;
		int WEBVIEW_WIDTH = (int) widthPixels;
		int WEBVIEW_WIDTH2 = (int) (WEBVIEW_WIDTH - (int) (5 * density) * 3) / 2;		// 이용약관 정보 및 개인보호약관 정보 가로 길이
		int CHECKBOX_LAYOUT_WIDTH = (int) (140 * density);
		int CHECK_BOX_SPACE = ((int) (widthPixels / 2) - (CHECKBOX_LAYOUT_WIDTH)) / 2;	// 체크박스 정보 영역

		///////////////// 각 영역별(타이틀, 매인정보, 밑에 버튼 등) 레이아웃 정보 정의
		LinearLayout.LayoutParams param_layout_frame = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout.LayoutParams param_layout_title = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, (int) (30 * density));					// 타이틀 영역
		// The title and bottom rows have fixed heights and no weight. The content row is the only
		// weighted child, so it takes the frame's leftover height.
		LinearLayout.LayoutParams param_layout_content = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 9);// 매인 영역
		LinearLayout.LayoutParams param_layout_bottom = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, (int) (40 * density));					// 버튼 영역
		LinearLayout.LayoutParams param_layout_webview = new LinearLayout.LayoutParams(
			WEBVIEW_WIDTH2,LinearLayout.LayoutParams.FILL_PARENT);							// 이용약관 정보 및 개인보호약관 정보 영역
		LinearLayout.LayoutParams param_layout_webview_space = new LinearLayout.LayoutParams(
			(int) (5 * density),LinearLayout.LayoutParams.FILL_PARENT);						// 이용약관 정보 및 개인보호약관 정보 간격
		LinearLayout.LayoutParams param_layout_title_text = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);	// 타이틀 텍스트
		LinearLayout.LayoutParams param_layout_checkbox_layout = new LinearLayout.LayoutParams(
			CHECKBOX_LAYOUT_WIDTH, LinearLayout.LayoutParams.FILL_PARENT);					// 체크박스 레이아웃
		LinearLayout.LayoutParams param_layout_checkbox_layout2 = new LinearLayout.LayoutParams(
			CHECK_BOX_SPACE, LinearLayout.LayoutParams.FILL_PARENT);						// 체크박스 레이아웃 간격 (체크박스 영역에 좌우 배치)

		///////////////// 전체 액티비티 화면에 적용할 프레임 레이아웃 생성
		LinearLayout layout_frame = new LinearLayout(this);
		layout_frame.setLayoutParams(param_layout_frame);
		layout_frame.setOrientation(LinearLayout.VERTICAL);

		///////////////// title ====> 이용 약관 동의 타이틀 텍스트 영역 배치
		LinearLayout layout_title = new LinearLayout(this);
		layout_title.setOrientation(LinearLayout.HORIZONTAL);
		layout_title.setLayoutParams(param_layout_title);
		TextView titleText = new TextView(this);
		titleText.setText(R.string.title_terms_agree);
		titleText.setTextSize(25.f);
		titleText.setLayoutParams(param_layout_title_text);
		titleText.setGravity(Gravity.CENTER);
		layout_title.addView(titleText);
		layout_frame.addView(layout_title);

		///////////////// content 이용약관정보 및 개인보호약관 정보 영역 생성
		LinearLayout layout_content = new LinearLayout(this);
		layout_content.setOrientation(LinearLayout.HORIZONTAL);
		layout_content.setLayoutParams(param_layout_content);
		layout_content.setPadding(0, (int) (5 * density), 0,0);

		View view_space = new View(this);												// 간격처리
		view_space.setLayoutParams(param_layout_webview_space);
		layout_content.addView(view_space);												// 간격처리

		WebView mWebView;

		// 첫번째 이용약관 정보
		mWebView = new WebView(this);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.loadUrl("file:///android_asset/TermsOfService.html");
		mWebView.setLayoutParams(param_layout_webview);									// 이용약관 영역
		layout_content.addView(mWebView);

		View view_space2 = new View(this);												// 간격처리
		view_space2.setLayoutParams(param_layout_webview_space);
		layout_content.addView(view_space2);											// 간격처리

		// 두번째 개인보호약관정보
		mWebView = new WebView(this);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.loadUrl("file:///android_asset/PersonalInfomation.html");
		mWebView.setLayoutParams(param_layout_webview);									// 개인보호약관 영역
		layout_content.addView(mWebView);

		layout_frame.addView(layout_content);

		///////////////// bottom =========> 체크박스 영역 생성
		LinearLayout layout_bottom = new LinearLayout(this);
		layout_bottom.setOrientation(LinearLayout.HORIZONTAL);
		layout_bottom.setLayoutParams(param_layout_bottom);

		// Index 0 is the box under the terms-of-service page and index 1 the box under the
		// personal-information page. Each listener reads the other box through this array.
		mCheckBox = new CheckBox[2];

		View view_space3 = new View(this);												// 간격처리
		view_space3.setLayoutParams(param_layout_checkbox_layout2);
		layout_bottom.addView(view_space3);												// 간격처리

		mCheckBox[0] = new CheckBox(this);
		mCheckBox[0].setText(R.string.terms_agree);
		mCheckBox[0].setLayoutParams(param_layout_checkbox_layout);
		layout_bottom.addView(mCheckBox[0]);

		mCheckBox[0].setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking this box completes agreement only when the other box is already
				// checked. Unchecking disables the button when one is set.
				if(isChecked){
					if(mCheckBox[1].isChecked()){
						if(mButton!=null){
							mButton.setEnabled(true);
						}
						checkbox();
					}
				}
				else{
					if(mButton!=null){
						mButton.setEnabled(false);
					}
				}
			}
		});
		// The first checkbox has 270 px on each side, which centres it in the left half of the
		// screen. The second checkbox also starts 270 px into the right half.
		View view_space4 = new View(this);												// 간격처리
		view_space4.setLayoutParams(param_layout_checkbox_layout2);
		layout_bottom.addView(view_space4);												// 간격처리 (첫번째 체크박스 오른쪽)

		View view_space5 = new View(this);												// 간격처리
		view_space5.setLayoutParams(param_layout_checkbox_layout2);
		layout_bottom.addView(view_space5);												// 간격처리 (두번째 체크박스 왼쪽)

		mCheckBox[1] = new CheckBox(this);
		mCheckBox[1].setText(R.string.terms_agree);
		mCheckBox[1].setLayoutParams(param_layout_checkbox_layout);
		layout_bottom.addView(mCheckBox[1]);
		mCheckBox[1].setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Mirrors the first box's listener with the two boxes' roles swapped.
				if(isChecked){
					if(mCheckBox[0].isChecked()){
						if(mButton!=null){
							mButton.setEnabled(true);
						}
						checkbox();
					}
				}
				else{
					if(mButton!=null){
						mButton.setEnabled(false);
					}
				}
			}
		});

		layout_frame.addView(layout_bottom);

		setContentView(layout_frame);
	}

	@Override
	protected void onDestroy() {
		// The static stage returns to 0 whenever this activity is destroyed, including right after
		// checkbox finishes it. TERMS_OK is therefore readable only between that call and
		// destruction.
		iTermsStage = 0;
		super.onDestroy();
	}

	@Override
	public void onBackPressed(){
		// Back never ends with agreement: the result is TERMS_CANCLE and the stage is left as it
		// was.
		setResult(TERMS_CANCLE);
		finish();
	}


	/**
	 * The stage is shared by every instance. It is 0 before agreement and TERMS_OK once checkbox
	 * accepts.
	 */
	private static int iTermsStage = 0;
	public static int getTermsState(){return iTermsStage;}

	public void checkbox(){
		// Both boxes must be checked, and either listener may make this call. The result set just
		// before finish is what the calling activity receives.
		if(mCheckBox[0].isChecked()==true && mCheckBox[1].isChecked()==true){
			iTermsStage = TERMS_OK;
			setResult(TERMS_OK);
			finish();
		}
	}
}
