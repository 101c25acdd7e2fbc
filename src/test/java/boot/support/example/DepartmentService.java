/*
 * Adds a name lookup to the inherited department service by building a criteria Example and
 * running it through the inherited mapper.
 */
package boot.support.example;

import java.util.List;

import org.springframework.stereotype.Service;

import boot.support.db.AbsBasicService;
import tk.mybatis.mapper.entity.Example;

@Service
public class DepartmentService extends AbsBasicService<DepartmentPO, DepartmentMapper> {

    /**
     * 根据部门名称查询部门
     * 
     * @param deptName 部门名称
     * @return Entities
     */
    public List<DepartmentPO> findByName(String deptName) {
        Example example = createExample();
        // Criteria take the entity property name, not the column name.
        example.createCriteria().andEqualTo("deptName", deptName);
        return mapper.getByExample(example);
    }
}
