package unnamed;

/**
 * 事件类型枚举类
 */
public enum EventType {
	
	/** 本次使用开始 */
	SESSION_START("SESSION_START", 0),
	/** Activity 恢复 */
	ACT_RESUME("ACT_RESUME", 1),
	/** Activity 暂停 */
	ACT_PAUSE("ACT_PAUSE", 2),
	/** 本次使用结束 */
	SESSION_END("SESSION_END", 3),
	/** Activity 创建 */
	ACT_CREATE("ACT_CREATE", 4),
	/** 发送缓存数据包 */
	SENT_DATA("SENT_DATA", 5),

	/** 以累加值为目的的自定义事件 */
	USER_ACC_LONG("USER_ACC_LONG", 101),
	/** 自定义事件的计时开始 */
	USER_BEGIN_LONG("USER_BEGIN_LONG", 111),
	/** 自定义事件的计时结束 */
	USER_END_LONG("USER_END_LONG", 121),
	/** 错误事件 */
	ERROR_EVENT("ERROR_EVENT", 10000),
	/** GPS 事件 */
	GPS_EVENT("GPS_EVENT", 50);

	/** 事件代码 */
	private final int code;
	private final String name;

	/**
	 * The name passed here, not the constant name, is what toString returns.
	 */
	EventType(String name, int code) {
		this.name = name;
		this.code = code;
	}

	/**获取事件代码*/
	public final int getCode() {
		return this.code;
	}

	/**获取事件名称*/
	@Override
	public final String toString() {
		return this.name;
	}
}
