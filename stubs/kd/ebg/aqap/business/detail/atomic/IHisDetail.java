// Stand-in for the host platform's interface; the plug-in calls none of its members.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail {
}
