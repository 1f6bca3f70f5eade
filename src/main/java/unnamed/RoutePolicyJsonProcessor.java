/*
 * Picks an option key for the configured route policy and returns that option's string value.
 */
package unnamed;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.JsonProcessingFactory;

import stringres.StringTable;

public final class RoutePolicyJsonProcessor implements JsonProcessingFactory.JsonProcessor {
  @Override
  public String processOption(AGConnectOptions options) {
    String routePolicy;
    if (options.getRoutePolicy().equals(AGCRoutePolicy.CHINA)) {
      routePolicy = StringTable.get(7599);
    } else if (options.getRoutePolicy().equals(AGCRoutePolicy.RUSSIA)) {
      routePolicy = StringTable.get(7600);
    } else if (options.getRoutePolicy().equals(AGCRoutePolicy.GERMANY)) {
      routePolicy = StringTable.get(7601);
    } else if (options.getRoutePolicy().equals(AGCRoutePolicy.SINGAPORE)) {
      routePolicy = StringTable.get(7602);
    } else {
      // Any route policy other than the four listed returns null without looking up an option.
      return null;
    }
    // The lookup runs once after a key is chosen, so each branch only sets routePolicy.
    return options.getString(routePolicy);
  }
}
