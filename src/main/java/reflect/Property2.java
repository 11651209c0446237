package reflect;

import reflect.a_2;
import reflect.d_2;

public interface Property2<T> extends d_2, a_2 {
}
