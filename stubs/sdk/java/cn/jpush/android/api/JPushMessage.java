// Stand-in for the JPush (Jiguang) Android SDK, which no registry serves: only the members the app
// calls. There is no JPush service here, so registration never yields an id.
package cn.jpush.android.api;

public class JPushMessage {
}
