/*
 * Walks the skill test screens end to end against the server data: candidate login, exam info, the
 * question screen, and the result with its pie chart and exam PDF. The test kind is picked from
 * the customer dashboard's skill test menu. Position 0 is a candidate login by id and password,
 * and position 1 a practice test by name and number. The helpers at the end chain these screens,
 * and every answer goes through choose so the exam screen takes the next tap. Another test fires
 * the exam's scheduled alarm and expects it to submit the exam.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravanix.android.activity.TestSkill.AssesmentActivity;
import com.dravanix.android.activity.TestSkill.CandidateLoginActivity;
import com.dravanix.android.activity.TestSkill.InfoTestExamActivity;
import com.dravanix.android.activity.TestSkill.SelectCategoryActivity;
import com.dravanix.android.activity.TestSkill.TestExamResultActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The skill test from the candidate login to the result. */
public class SkillTest extends BackendTest {

    @Test
    public void candidateExamFromLoginToResultAndPdf() throws Exception {
        // Candidate 5001 gets a three-question exam, as startExam asserts; only two questions are
        // answered here.
        AssesmentActivity exam = startExam("5001", "exam123");
        choose(exam, R.id.rdSecond); // CPVC: right
        exam.findViewById(R.id.tvNext).performClick();
        choose(exam, R.id.rdSecond); // Paper: wrong
        // Each answered question counts as solved, whether the answer is right or wrong.
        assertEquals("Solved Question : 2", text(exam, R.id.tvSolvedQuestions));
        exam.findViewById(R.id.tvSubmit).performClick();

        TestExamResultActivity result = next(exam);
        // Three questions worth 6 marks in all means 2 marks each; one right answer out of two
        // attempts gives the 2 obtained.
        assertEquals("3", text(result, R.id.tvTotalQuestions));
        assertEquals("2", text(result, R.id.tvTotalAttempt));
        assertEquals("6", text(result, R.id.tvTotalMarks));
        assertEquals("2", text(result, R.id.tvObtainMarks));
        // With one right and one wrong answer, both slices hold 1, so the check does not depend on
        // which slice is which.
        List<PieEntry> slices = ((PieChart) result.findViewById(R.id.chart1)).getData().getDataSet().getEntries();
        assertEquals(1f, slices.get(0).getY(), 0f);
        assertEquals(1f, slices.get(1).getY(), 0f);

        // The exam PDF: Download saves it, View then opens the saved file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        result.findViewById(R.id.llDownloadPdf).performClick();
        // Lets the download finish before View is tapped, so the file exists at the Downloads path
        // built below.
        finishDownloads();
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Skill home/pdf/plumber_level_1.pdf");
        result.findViewById(R.id.llViewPdf).performClick();
        // The viewer dialog is read only after the main looper has run the View click's work.
        shadowOf(Looper.getMainLooper()).idle();
        PDFView view = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pdf_view_mainContainer);
        // The viewer must show the saved file itself, one page long.
        assertEquals(pdf, view.getSource());
        assertEquals(1, view.getPageCount());
    }

    @Test
    public void wrongCandidatePasswordIsRefused() {
        CandidateLoginActivity login = candidateLogin("5001", "wrong");
        waitUntil(() -> "Invalid candidate id or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void practiceTestCountsRightAndWrongAnswers() {
        signIn("2");
        CandidateLoginActivity login = skillTest(1);
        ((EditText) login.findViewById(R.id.etCandidateName)).setText("Priya");
        ((EditText) login.findViewById(R.id.etCandidateNumber)).setText("9123456780");
        login.findViewById(R.id.btSubmit).performClick();
        SelectCategoryActivity select = next(login);
        Spinner modules = select.findViewById(R.id.spModule);
        waitUntil(() -> modules.getAdapter() != null && modules.getAdapter().getCount() > 0);
        assertEquals("Plumbing practice", modules.getSelectedItem());
        select.findViewById(R.id.rlSubmit).performClick();
        InfoTestExamActivity info = next(select);
        assertEquals("Total Question : 2", text(info, R.id.tvTotalQuestions));
        info.findViewById(R.id.btSubmit).performClick();
        AssesmentActivity exam = next(info);
        // The practice test has two questions. One right and one wrong answer give 1 mark over 2
        // attempts, so here a question is worth 1 mark, not the candidate exam's 2.
        choose(exam, R.id.rdFirst); // Pipe cutter: right
        exam.findViewById(R.id.tvNext).performClick();
        choose(exam, R.id.rdFirst); // Water flow: wrong
        exam.findViewById(R.id.tvSubmit).performClick();
        TestExamResultActivity result = next(exam);
        assertEquals("1", text(result, R.id.tvObtainMarks));
        assertEquals("2", text(result, R.id.tvTotalAttempt));
    }

    @Test
    public void timeLimitSubmitsTheExam() {
        AssesmentActivity exam = startExam("5002", "exam123");
        choose(exam, R.id.rdFirst); // PVC: wrong
        ShadowAlarmManager alarms = shadowOf((AlarmManager) exam.getSystemService(Context.ALARM_SERVICE));
        // The exam registers its time limit as an alarm with the AlarmManager; firing it by hand
        // here plays the part of the time running out.
        ShadowAlarmManager.ScheduledAlarm limit = alarms.peekNextScheduledAlarm();
        assertEquals("23:59", new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(limit.triggerAtTime))); // the exam's end
        // With one wrong answer given, the forced submit records one attempt and no marks.
        alarms.fireAlarm(limit);
        TestExamResultActivity result = next(exam);
        assertEquals("1", text(result, R.id.tvTotalAttempt));
        assertEquals("0", text(result, R.id.tvObtainMarks));
    }

    /** Opens the skill test from the customer dashboard's menu and picks the kind of test. */
    private CandidateLoginActivity skillTest(int kind) {
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_skill_test));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
        return next(dashboard);
    }

    private CandidateLoginActivity candidateLogin(String id, String password) {
        // The test always signs in as user 2, the customer whose dashboard menu offers the skill
        // test.
        signIn("2");
        CandidateLoginActivity login = skillTest(0);
        ((EditText) login.findViewById(R.id.etCandidateId)).setText(id);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btSubmit).performClick();
        return login;
    }

    private AssesmentActivity startExam(String id, String password) {
        // The info screen opens only after an accepted login; both candidates used with this
        // helper have three-question exams.
        InfoTestExamActivity info = next(candidateLogin(id, password));
        assertEquals("Total Question : 3", text(info, R.id.tvTotalQuestions));
        info.findViewById(R.id.btSubmit).performClick();
        return next(info);
    }

    /** Taps an option of the question shown, then gives the screen a moment as a user does. */
    private static void choose(Activity exam, int option) {
        android.view.View radio = exam.findViewById(option);
        radio.setPressed(true);
        radio.performClick();
        radio.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle(); // a user's pause: the screen's buttons take taps again
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
