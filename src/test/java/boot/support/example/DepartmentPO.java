/*
 * Maps one row of the department table, with deptNo as its Integer primary key and name and
 * location as plain columns.
 */
package boot.support.example;

import javax.persistence.Id;
import javax.persistence.Table;

import boot.support.db.IBasicPO;

@Table(name = "department")
public class DepartmentPO implements IBasicPO<Integer> {

    /**
     * Marks the key matched by the ByPrimaryKey mapper calls; its type is the Integer given to
     * IBasicPO.
     */
    @Id
    private Integer deptNo;

    private String deptName;

    private String location;

    public DepartmentPO() {
    }

    /**
     * Leaves location null, which the tests show selective inserts and updates skip, so the stored
     * column value stays.
     */
    public DepartmentPO(Integer deptNo, String deptName) {
        this.deptNo = deptNo;
        this.deptName = deptName;
    }

    public Integer getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(Integer deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "DepartmentPO [deptNo=" + deptNo + ", deptName=" + deptName + ", location=" + location + "]";
    }
}
