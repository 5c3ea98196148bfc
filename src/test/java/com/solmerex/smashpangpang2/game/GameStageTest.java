package com.solmerex.smashpangpang2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solmerex.base.BaseGame;
import com.solmerex.base.BaseView;
import com.solmerex.smashpangpang2.data.GameStartData;
import com.solmerex.smashpangpang2.globaldata.Global3dModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import data.card.CardSocketSet;
import global.GlobalImageBase;
import tools.BaseButton;

@RunWith(RobolectricTestRunner.class)
public class GameStageTest {
	static Object none(Class<?> type) {
		return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
	}

	@After
	public void tearDown() {
		// The loaders keep their packs in statics, which live on into the next test.
		Global3dModel.Release();
		GlobalImage.Release();
		GlobalImageBase.Release();
	}

	@Test
	public void autoPlayServesRalliesAndScoresTheFirstPoint() throws Exception {
		// The engine as BaseGame sets it up on its first surface, with a no-op GL; then the match's
		// images, models and sounds as the title page and MainGame load them.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> none(m.getReturnType()));
		BaseGame game = new BaseGame(1280, 800, 1280, 800);
		game.mContext = game.mActivity = activity;
		game.mBaseView = new BaseView(activity, activity, false, false, false, null);
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 1280, 800);
		Shader.onSurfaceCreated();
		GlobalImageBase.Init(activity);
		GlobalImage.Init(activity);
		Global3dModel.Init();
		GameStage.LoadSoundData();
		// Sounds played without loading go to MediaPlayer, which Robolectric plays only for known media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

		// A world-tour match as PageHandler starts it: one player a side, the user to serve (the serve
		// quest), auto play offered.
		List<String> sent = new ArrayList<>();
		GameStageSendListener listener = (GameStageSendListener) Proxy.newProxyInstance(GameStageSendListener.class.getClassLoader(),
				new Class<?>[] { GameStageSendListener.class }, (p, m, a) -> { sent.add(m.getName()); return none(m.getReturnType()); });
		GameStartData data = new GameStartData(1, 1, 0, true, 100, 0.0F, 0, 1, true, 0.5F, "1-1", 0, true,
				new Character(0, 0, 0, 0, 0), null, new Character(0, 0, 0, 0, 0), null, new CardSocketSet(), new CardSocketSet(), 0, 0, true);
		GameStage stage = new GameStage(0, 0, 1280, 800, false, data, listener);
		game.AddChild(stage);
		assertTrue(sent.contains("onGameStageSend_Start"));

		// A tap skips the VS intro once it has slid in; the auto button hands the user's side to the AI too.
		for (int i = 0; i < 20; i++)
			game.onDrawFrame(gl);
		game.onTouchEvent(0, 0, 640, 400, 640, 400);
		game.onTouchEvent(1, 0, 640, 400, 640, 400);
		stage.OnButtonClick((BaseButton) stage.GetChild(30035));
		assertTrue(stage.IsAuto());

		// Timers (the replay that leads to a point) run on the wall clock, so frames take some of it.
		for (int frames = 0; stage.mGamePoint[0] + stage.mGamePoint[1] == 0 && frames < 5000; frames++) {
			game.onDrawFrame(gl);
			Thread.sleep(1);
		}
		assertEquals(1, stage.mGamePoint[0] + stage.mGamePoint[1]);

		// The score board shows it in tennis counting: 15 for the winner, 0 for the other.
		UI_ScoreBoard board = stage.GetScoreBoard();
		int left = field(board, "mScore1"), right = field(board, "mScore2");
		assertEquals(stage.mGamePoint[0] == 1 ? 15 : 0, left);
		assertEquals(stage.mGamePoint[1] == 1 ? 15 : 0, right);
	}

	static int field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(o);
	}
}
