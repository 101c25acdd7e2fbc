/*
 * Exercises the IBasicMapper operations through the department example inside a Spring Boot
 * context backed by the application's database. Each test starts from rows 1 Sales and 2 Research,
 * inserted by seed, and the class-level @Transactional rolls every test back, so seed never meets
 * earlier rows. Results are read back with direct JDBC queries instead of the mapper under test.
 * Failure cases are checked against the matching CustomExceptionMessage text.
 */
package boot.support.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;
import boot.support.example.DepartmentMapper;
import boot.support.example.DepartmentPO;
import boot.support.example.DepartmentService;
import boot.support.example.ExampleApplication;
import tk.mybatis.mapper.entity.Example;

@SpringBootTest(classes = ExampleApplication.class)
@Transactional
class IBasicMapperTest {

    @Autowired
    private DepartmentMapper mapper;

    @Autowired
    private DepartmentService service;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void seed() {
        jdbc.update("INSERT INTO department (dept_no, dept_name) VALUES (1, 'Sales'), (2, 'Research')");
    }

    private String nameOf(int deptNo) {
        return jdbc.queryForObject("SELECT dept_name FROM department WHERE dept_no = ?", String.class, deptNo);
    }

    /**
     * Returns null when location is SQL NULL; queryForObject throws if the key has no row at all.
     */
    private String locationOf(int deptNo) {
        return jdbc.queryForObject("SELECT location FROM department WHERE dept_no = ?", String.class, deptNo);
    }

    private int rows() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM department", Integer.class);
    }

    /**
     * Uses contains because throwx may append caller details after the enum text, and returns the
     * whole message so callers can check those details too.
     */
    private static String assertFails(CustomExceptionMessage expected, Executable call) {
        String message = assertThrows(CustomException.class, call).getMessage();
        assertTrue(message.contains(expected.getMessage()), message);
        return message;
    }

    /**
     * Builds an equality filter on the entity property deptName, the same way findByName does.
     */
    private Example byName(String deptName) {
        Example example = service.createExample();
        example.createCriteria().andEqualTo("deptName", deptName);
        return example;
    }

    @Test
    void readsByPrimaryKey() throws CustomException {
        assertEquals("Sales", mapper.getByPrimaryKey(1).getDeptName());
        // A missing key gives null here, while the checking variant below throws instead.
        assertNull(mapper.getByPrimaryKey(9));
        assertEquals("Research", mapper.getAndCheckByPrimaryKey(2, "Department 2").getDeptName());

        String message = assertFails(CustomExceptionMessage.DATABASE_QUERY_COUNT_EMPTY,
                () -> mapper.getAndCheckByPrimaryKey(9, "Department 9"));
        // The description argument follows the enum text, as throwx formats it.
        assertTrue(message.contains("Department 9"), message);
    }

    @Test
    void queriesByExample() {
        List<DepartmentPO> found = mapper.getByExample(byName("Sales"));
        assertEquals(1, found.size());
        assertEquals(1, found.get(0).getDeptNo());
        assertEquals(2, mapper.getOneByExample(byName("Research")).getDeptNo());
        assertNull(mapper.getOneByExample(byName("Nobody")));
        assertEquals(1, mapper.getCountByExample(byName("Sales")));
        // getAll sees only the two seeded rows, because each test's changes are rolled back.
        assertEquals(2, mapper.getAll().size());
    }

    @Test
    void inserts() throws CustomException {
        assertEquals(1, mapper.insertPO(new DepartmentPO(3, "Finance")));
        assertEquals("Finance", nameOf(3));
        // The plain insert writes every column, so the null location is stored as NULL; the
        // selective insert leaves it out, and the test expects the table's default Head office.
        assertNull(locationOf(3));
        assertEquals(1, mapper.insertPOSelective(new DepartmentPO(4, "Legal")));
        assertEquals("Head office", locationOf(4));

        // Under CALLS_REAL_METHODS, Mockito runs default methods for real and answers
        // unimplemented ones with defaults such as 0. The test relies on that zero row count
        // raising DATABASE_INSERT_ERROR.
        DepartmentMapper noRows = mock(DepartmentMapper.class, CALLS_REAL_METHODS);
        assertFails(CustomExceptionMessage.DATABASE_INSERT_ERROR, () -> noRows.insertPO(new DepartmentPO(5, "Legal")));
        assertFails(CustomExceptionMessage.DATABASE_INSERT_ERROR, () -> noRows.insertPOSelective(new DepartmentPO(5, "Legal")));
    }

    @Test
    void updates() throws CustomException {
        // the selective updates leave the null location as it was; the others write it
        assertEquals(1, mapper.updatePOByPrimaryKeySelective(new DepartmentPO(1, "Marketing")));
        assertEquals("Marketing", nameOf(1));
        assertEquals("Head office", locationOf(1));
        assertEquals(1, mapper.updatePOByPrimaryKey(new DepartmentPO(1, "Sales")));
        assertEquals("Sales", nameOf(1));
        assertNull(locationOf(1));
        // A null key is fine here because the Example, not the key, chooses the row.
        assertEquals(1, mapper.updatePOByExampleSelective(new DepartmentPO(null, "Lab"), byName("Research")));
        assertEquals("Lab", nameOf(2));
        assertEquals("Head office", locationOf(2));
        assertEquals(1, mapper.updatePOByExample(new DepartmentPO(null, "Research"), byName("Lab")));
        assertEquals("Research", nameOf(2));
        assertNull(locationOf(2));

        // Key 9 has no row, so nothing changes and the update raises DATABASE_UPDATE_ERROR.
        assertFails(CustomExceptionMessage.DATABASE_UPDATE_ERROR, () -> mapper.updatePOByPrimaryKey(new DepartmentPO(9, "X")));
        assertFails(CustomExceptionMessage.DATABASE_UPDATE_ERROR, () -> mapper.updatePOByExampleSelective(new DepartmentPO(null, "X"), byName("Nobody")));
    }

    @Test
    void deletes() throws CustomException {
        assertEquals(1, mapper.deletePOByPrimaryKey(1));
        assertEquals(1, mapper.deletePOByExample(byName("Research")));
        assertEquals(0, rows());

        // Row 1 was already deleted in this transaction, so the repeat affects no row.
        assertFails(CustomExceptionMessage.DATABASE_DELETE_ERROR, () -> mapper.deletePOByPrimaryKey(1));
    }

    @Test
    void checksExistence() {
        // The existence check returns a boolean and does not throw for a missing key.
        assertTrue(mapper.existsPOWithPrimaryKey(1));
        assertFalse(mapper.existsPOWithPrimaryKey(9));
    }
}
