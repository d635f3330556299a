// Stand-in for the host platform's class: keeps a detail node's child names and texts as JSON.
package kd.ebg.aqap.common.framework.match;

import com.alibaba.fastjson2.JSONObject;

import org.jdom2.Element;

public class MatchRule {

    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    public String getDetailJsonWithStructuredData(Element detail) {
        JSONObject json = new JSONObject();
        for (Element child : detail.getChildren()) {
            json.put(child.getName(), child.getText());
        }
        return json.toJSONString();
    }
}
