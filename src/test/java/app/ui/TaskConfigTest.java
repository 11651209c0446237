package app.ui;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved cooldown entry whose rule list is null parses to no rules instead of throwing. */
@RunWith(RobolectricTestRunner.class)
public class TaskConfigTest {

    @Test
    public void nullRuleListParsesToNoRules() throws Exception {
        TaskConfig config = new TaskConfig();
        config.parseJson(new JSONObject().put("", JSONObject.NULL));
        assertTrue(config.ruleIds.isEmpty());
    }
}
