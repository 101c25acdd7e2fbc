package boot.support.db;

/**
 * 数据库JAVA Beans 必须实现此接口
 * @param <PK_TYPE> 主键的类型
 */
public interface IBasicPO<PK_TYPE> {


}
