package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/** Serialises every property of the reported bean's class. */
public class EventBeanSerializer extends SimplePropertyPreFilter {

    public EventBeanSerializer(Class<?> beanClass) {
        super(beanClass);
    }
}
