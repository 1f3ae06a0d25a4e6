package com.pellevo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.constants.Constants;
import com.pellevo.appNet.manage.BloodGlucoseListDataManager;
import com.pellevo.appNet.manage.BloodPressureDataManager;
import com.pellevo.appNet.manage.BloodPressureListAllDataManager;
import com.pellevo.appNet.manage.BloodPressureListDataManager;
import com.pellevo.appNet.manage.DzDepartListDataManager;
import com.pellevo.appNet.manage.DzPartsListDataManager;
import com.pellevo.appNet.manage.DzSymMapListDataManager;
import com.pellevo.appNet.manage.DzSymptomListDataManager;
import com.pellevo.appNet.manage.PatTestAnswerVoListDataManager;
import com.pellevo.appNet.manage.PatTestQuestVoListDataManager;
import com.pellevo.appNet.manage.PatTestTableListDataManager;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.parameters.in.PatBloodPressure;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListData;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListData;
import com.pellevo.appNet.source.question.PatTestAnswerVoListData;
import com.pellevo.appNet.source.question.PatTestQuestVoListData;
import com.pellevo.appNet.source.question.PatTestTableListData;
import com.pellevo.appNet.source.smartdiag.DzDepartData;
import com.pellevo.appNet.source.smartdiag.DzPartsData;
import com.pellevo.appNet.source.smartdiag.DzSymMapData;
import com.pellevo.appNet.source.smartdiag.DzSymptomData;
import com.pellevo.test.AppTestRunner;
import com.pellevo.test.Host;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Questionnaire scoring, the two modes of the reading lists and symptom to department, through the managers to the stand-in. */
@RunWith(AppTestRunner.class)
public class HealthDataTest {

	private static final long DAY = 86400000L;
	private StubServer server;
	private final Host.Replies replies = new Host.Replies();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Constants.setToken(server.store.issueToken(server.store.find("users", "yhid", 1)));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String answer(String service, String testId, Map<String, Integer> scores) {
		PatTestAnswerVoListDataManager m = new PatTestAnswerVoListDataManager(replies);
		m.setData(service, "1", testId, scores);
		m.doRequest();
		replies.await();
		PatTestAnswerVoListData data = replies.last();
		return data.getList() == null ? "error:" + data.msg : data.getList().getResultText();
	}

	@Test
	public void answersAreScoredByGroupRangeAndTheLastOneIsKept() {
		assertTrue(answer("apppattestanswerinfo", "1", null).startsWith("error:"));
		PatTestQuestVoListDataManager quest = new PatTestQuestVoListDataManager(replies);
		quest.setData("2");
		quest.doRequest();
		assertEquals(100, replies.await());
		PatTestQuestVoListData qs = replies.last();
		assertEquals("6", qs.list.get(5).getQuestId());
		assertEquals("阴虚质", qs.list.get(5).getQuestGroup());

		Map<String, Integer> scores = new HashMap<>();
		scores.put("气虚质", 7);
		scores.put("阳虚质", 3);
		scores.put("阴虚质", 7);
		assertEquals("气虚质", answer("appaddpattestanswer", "2", scores));
		scores.clear();
		scores.put("睡眠", 20);
		assertTrue(answer("appaddpattestanswer", "1", scores).startsWith("error:"));
		scores.put("睡眠", 5);
		assertEquals("睡眠一般", answer("appaddpattestanswer", "1", scores));
		assertEquals("睡眠一般", answer("apppattestanswerinfo", "1", null));

		PatTestTableListDataManager tests = new PatTestTableListDataManager(replies);
		tests.setData("1");
		tests.doRequest();
		assertEquals(100, replies.await());
		PatTestTableListData list = replies.last();
		assertNotNull(list.list.get(0).getLastAnswerTime());
	}

	private void addPressure(double sbp, double dbp, long time) {
		BloodPressureDataManager add = new BloodPressureDataManager(replies);
		add.setData(1L, sbp, dbp, new Date(time));
		add.doRequest();
		assertEquals(BloodPressureDataManager.WHAT_PRESSURE_DELETE_SUCCESS, replies.await());
	}

	@Test
	public void readingListsGiveEveryReadingOrOneEntryPerDay() {
		long now = System.currentTimeMillis();
		addPressure(130, 85, now - 2 * DAY);
		addPressure(120, 80, now - 60000);
		addPressure(125, 82, now);

		BloodPressureListDataManager chart = new BloodPressureListDataManager(replies);
		chart.setDataType(1L, now - 6 * DAY, now, "week");
		chart.doRequest();
		assertEquals(100, replies.await());
		BloodPressureListData week = replies.last();
		assertEquals("week", week.type);
		assertEquals(7, week.list.size());
		assertEquals(0, week.list.get(0).getSbp(), 0);
		assertEquals(130, week.list.get(4).getSbp(), 0);
		assertEquals(125, week.list.get(6).getSbp(), 0);

		BloodPressureListAllDataManager all = new BloodPressureListAllDataManager(replies);
		all.setData(1L, now - 6 * DAY, now + 1, "1");
		all.doRequest();
		assertEquals(BloodPressureListAllDataManager.WHAT_PRESSURE_SUCCESS, replies.await());
		BloodPressureListData readings = replies.last();
		assertEquals(3, readings.list.size());
		PatBloodPressure newest = readings.list.get(0);
		assertEquals(125, newest.getSbp(), 0);
		assertNotNull(newest.getBpId());

		BloodGlucoseListDataManager glucose = new BloodGlucoseListDataManager(replies);
		glucose.setData(1L, now - 6 * DAY, now);
		glucose.doRequest();
		assertEquals(100, replies.await());
		BloodGlucoseListData sugar = replies.last();
		assertEquals(14, sugar.list.size());
		assertEquals("0", sugar.list.get(12).getBgType());
		assertEquals("1", sugar.list.get(13).getBgType());
	}

	@Test
	public void bodyPartsLeadToSymptomsAndRankedDepartments() throws Exception {
		DzPartsListDataManager parts = new DzPartsListDataManager(replies);
		parts.setData("1");
		parts.doRequest();
		assertEquals(100, replies.await());
		DzPartsData male = replies.last();
		StringBuilder names = new StringBuilder();
		for (DzParts p : male.list) {
			names.append(p.getPartId()).append(p.getPartName()).append(' ');
		}
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("male_fore.xml")) {
			Matcher area = Pattern.compile("code=\"(\\d+)\" title=\"([^\"]+)\"").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			while (area.find()) {
				assertTrue(area.group(), names.toString().contains(area.group(1) + area.group(2) + " "));
			}
		}
		assertTrue(!names.toString().contains("女性生殖"));

		DzParts part = new DzParts();
		part.setPartId(7L);
		part.setSex("1");
		part.setAge("30");
		DzSymptomListDataManager symptoms = new DzSymptomListDataManager(replies);
		symptoms.setData(part);
		symptoms.doRequest();
		assertEquals(100, replies.await());
		assertEquals(0, ((DzSymptomData) replies.last()).list.size());
		part.setAge("45");
		symptoms.setData(part);
		symptoms.doRequest();
		assertEquals(100, replies.await());
		assertEquals("排尿困难", ((DzSymptomData) replies.last()).list.get(0).getSymName());

		DzSymMapListDataManager maps = new DzSymMapListDataManager(replies);
		maps.setData(4L, "device");
		maps.doRequest();
		assertEquals(100, replies.await());
		DzSymMapData chest = replies.last();
		assertEquals("杭州市中心医院", chest.deptList.get(0).getYymc());
		assertEquals(2, chest.dzSymList.size());

		DzDepartListDataManager depts = new DzDepartListDataManager(replies);
		depts.setData("7,9", "device");
		depts.doRequest();
		assertEquals(100, replies.await());
		DzDepartData ranked = replies.last();
		assertEquals(Integer.valueOf(101), ranked.list.get(0).getKsid());
		assertEquals(3, ranked.list.size());
		depts.setData("7,9", "330200001");
		depts.doRequest();
		assertEquals(100, replies.await());
		assertEquals(Integer.valueOf(301), ((DzDepartData) replies.last()).list.get(0).getKsid());
	}
}
