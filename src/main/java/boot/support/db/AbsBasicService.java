/*
 * Gives each service subclass a mapper of its own entity type and builds tk.mybatis query examples
 * for that entity, whose class it reads from the subclass's declared type arguments.
 */
package boot.support.db;

import java.lang.reflect.ParameterizedType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import tk.mybatis.mapper.entity.Example;

public abstract class AbsBasicService<PO extends IBasicPO, MAPPER extends IBasicMapper<PO>> {

    private static final Logger log = LoggerFactory.getLogger(AbsBasicService.class);

    @Autowired
    protected MAPPER mapper;
    
    /**
     * 用于查询QBE 示例
     * @return QBE 示例
     */
    protected Example createExample() {
        return new Example(getEntityClass());
    }

    @SuppressWarnings("unchecked")
    private Class<PO> getEntityClass() {
        // This works only when the runtime class directly extends AbsBasicService with concrete
        // type arguments; otherwise the superclass is not a ParameterizedType and the cast throws
        // ClassCastException.
        return (Class<PO>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
