package org.prilarex.model.serialize;

/**
 * 序列化格式
 */
public enum EVSerializeFormat {
	/**
	 * <pre>
	 * 本模块中使用的JSON数组：[长度,元素1,元素2,元素3]，例如：[2,1,2]表示一个数组[1,2]。
	 * 本模块中使用的JSON对象：{-1=分配大小,键1=元素1,键2=元素2}，例如：{-1=2,1=1,2=2}
	 * 如果元素是字符串，采用双引号进行标记，例如：{-1=2,1="Test"}
	 * </pre>
	 */
	FAST_JSON,

	/**
	 * <pre>
	 * 通用的JSON格式
	 * 本模块中使用的JSON数组：[长度,元素1,元素2,元素3]。
	 * 本模块中使用的JSON对象以冒号分隔键和值。
	 * 	需要注意的是：
	 * 	base_alloc_size是特殊字段，用于标记字典的初始分配大小。
	 * 	base_i_，base_l_，base_f_，base_d_，base_b_是特殊字段，用于标记所有的基础类型。
	 * </pre>
	 */
	STANDARD_JSON,
}
