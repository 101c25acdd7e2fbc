/*
 * Registers a MyBatis mapper giving DepartmentPO all IBasicMapper operations.
 */
package boot.support.example;

import org.apache.ibatis.annotations.Mapper;

import boot.support.db.IBasicMapper;

@Mapper
public interface DepartmentMapper extends IBasicMapper<DepartmentPO> {
}
