// Stand-in for the mobile-ads SDK (not served): takes an ad view's "/reward" messages.
package unnamed;

public class RewardMessageHandler {
    public final RewardEventSource rewardEvents;

    public RewardMessageHandler(RewardEventSource rewardEvents) {
        this.rewardEvents = rewardEvents;
    }
}
