package com.chicken.luckycome;

import static com.chicken.luckycome.GameRewardsWithdrawTest.chick;
import static com.chicken.luckycome.GameRewardsWithdrawTest.open;
import static com.chicken.luckycome.GameRewardsWithdrawTest.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;

/** The quiz reward from the chicken tab: local questions first, then the server's. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardsQuizTest {

    /** Opens the quiz as RaiseFragment.showAnswerAwardDialog does, taps "challenge" and opens the question. */
    private static Activity question(AppDriver driver, Activity home, int localIndex) {
        MMKV.defaultMMKV().encode("localAnswerIndex", localIndex);
        Intent intent = new Intent(home, AnswerAwardActivityDialog.class)
                .putExtra("currentWeight", 0.0).putExtra("awardWeight", 100);
        Activity award = open(driver, intent, AnswerAwardActivityDialog.class);
        award.findViewById(R.id.iv_challenge).performClick();
        assertTrue(driver.runUntil(award::isFinishing, 15000));
        return open(driver, shadowOf(award).getNextStartedActivity(), AnswerActivityDialog.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * From the chicken tab as a new user: the quiz row; a right answer plays the video, awards and moves to
     * the next local question; the award page offers no double, only accept with the doubled flag after its
     * wait; the next extra red packet then pays its own award.
     */
    @Test
    public void aRightAnswerPlaysTheVideoAwardsAndOffersNoDouble() throws Exception {
        MMKV.defaultMMKV().encode("localAnswerIndex", 0);
        GameTab tab = new GameTab();
        Activity home = tab.open(true);
        assertTrue(tab.until(() -> GameTab.findText(home.getWindow().getDecorView(), "去领钱") != null, 5000));
        GameTab.findText(home.getWindow().getDecorView(), "去领钱").performClick();
        Activity award = tab.openStarted(AnswerAwardActivityDialog.class, 5000);
        award.findViewById(R.id.iv_challenge).performClick();
        assertTrue(tab.until(award::isFinishing, 15000));
        Activity quiz = tab.openStarted(AnswerActivityDialog.class, 5000);
        assertEquals("小鸡刚出壳时身上长的是什么？", text(quiz, R.id.tv_question));
        assertEquals("A  绒毛", text(quiz, R.id.tv_answer_one));

        quiz.findViewById(R.id.cl_answer_one).performClick();
        assertTrue(tab.until(quiz::isFinishing, 15000));
        assertEquals(1, MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0));
        assertEquals(4, chick("answerRemain"));
        Activity account = tab.openStarted(ExtraRPAccountActivityDialog.class, 5000);
        assertTrue(account.getIntent().getBooleanExtra("is_answer", false));
        assertEquals("0.05", text(account, R.id.tv_money));
        assertEquals("no double during the wait", View.INVISIBLE, account.findViewById(R.id.iv_click_double).getVisibility());

        assertTrue("accept after the wait", tab.until(() -> account.findViewById(R.id.iv_accept).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.INVISIBLE, account.findViewById(R.id.iv_click_double).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.iv_double_flag).getVisibility());
        account.findViewById(R.id.iv_accept).performClick();
        Activity reward = tab.openStarted(RedPacketRewardActivityDialog.class, 5000);
        assertTrue(tab.until(reward::isFinishing, 5000));
        assertEquals(0.5, (double) chick("weight"), 1e-9);

        assertTrue(tab.until(() -> GameTab.findText(home.getWindow().getDecorView(), "去提现") != null, 5000));
        GameTab.findText(home.getWindow().getDecorView(), "去提现").performClick();
        Activity packet = tab.openStarted(ExtraRedPacketActivityDialog.class, 5000);
        packet.findViewById(R.id.iv_open).performClick();
        assertTrue(tab.until(packet::isFinishing, 15000));
        assertEquals("the packet's own 0.3", 0.8, (double) chick("weight"), 1e-9);
    }

    @Test
    public void aWrongAnswerShowsTheHintAndAwardsNothing() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity quiz = question(driver, home, 1);
        assertEquals("A  鸭蛋", text(quiz, R.id.tv_answer_one));
        quiz.findViewById(R.id.cl_answer_one).performClick();
        driver.idle(500);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.lottie_finger).getVisibility());
        assertFalse(quiz.isFinishing());
        assertEquals(5, chick("answerRemain"));
        assertEquals(1, MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0));
    }

    @Test
    public void afterFiveLocalQuestionsTheServersQuestionIsAsked() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity quiz = question(driver, home, 5);
        assertEquals("鸡蛋是哪种动物下的？", text(quiz, R.id.tv_question));
        assertTrue("the right answer is kept among the two", text(quiz, R.id.tv_answer_one).equals("A  母鸡")
                || text(quiz, R.id.tv_answer_two).equals("B  母鸡"));
        assertEquals("A  母鸡", text(quiz, R.id.tv_answer_one));
    }
}
