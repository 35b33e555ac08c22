package com.basic.framework.widget.form.input;

/**
 * 表单输入项（{@link InputLayout}）
 */
public interface Input {
}
