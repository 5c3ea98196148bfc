package com.solmerex.gl2d;

import com.solmerex.wipi.WipiDefine;

/**
 * Gl2d 상수: 폰트, 키, 정렬 상수와 한글 조합 테이블은 WipiDefine 의 것을 그대로 쓴다.
 */
public interface Gl2dDefine extends WipiDefine {
}
