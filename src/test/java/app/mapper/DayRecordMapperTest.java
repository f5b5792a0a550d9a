/*
 * Checks that a day-record filter read from JSON becomes a two-level selector. Gson parses the
 * month with its weeks, toFilterDayRecord maps it to the domain model, and toFilterItems builds a
 * CodeItem tree from a list of such months.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;

import app.domain.selector.CodeItem;
import com.google.gson.Gson;
import es.valrelor.portalonce.data.api.model.dayrecord.DayRecordFilterResponse;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DayRecordMapperTest {
    @Test
    public void filterResponseBecomesTwoLevelSelector() {
        DayRecordFilterResponse response = new Gson().fromJson(
                "{\"id\":7,\"name\":\"Enero\",\"year\":\"2026\",\"firstDay\":\"01/01\",\"lastDay\":\"31/01\","
                        + "\"weeks\":[{\"id\":1,\"name\":\"Semana 1\",\"month\":1,\"firstDay\":\"01/01\",\"lastDay\":\"07/01\"}]}",
                DayRecordFilterResponse.class);
        // One mapped month goes in, so the result holds one CodeItem, and its subtypes are the
        // weeks.
        List<CodeItem> items = DayRecordMapperKt.toFilterItems(new es.valrelor.portalonce.domain.model.ListFiltersDayRecordModel(
                new java.util.ArrayList<>(Collections.singletonList(DayRecordMapperKt.toFilterDayRecord(response)))));
        // The numeric id 7 comes out as the string code "7".
        assertEquals("7", items.get(0).getCode());
        assertEquals("Semana 1", items.get(0).getSubtypes().get(0).getName());
        // Weeks are leaves: their subtypes list is empty rather than null, since size() is called
        // on it.
        assertEquals(0, items.get(0).getSubtypes().get(0).getSubtypes().size());
    }
}
